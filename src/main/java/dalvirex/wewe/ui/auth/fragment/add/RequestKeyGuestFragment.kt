/*
 * Lets a guest enter a secret key, either typed or scanned from a QR code, and submits it to the
 * shared SignInViewModel. Text input enables Confirm. The scan button checks the camera
 * permission, asks for it if needed, and then launches the scanner, whose result fills the key
 * field. The view model's errorPasswordKey and next flags decide the outcome: an error shows a
 * dialog, and success opens MainActivity. Each flag is set back to false once handled.
 */
package dalvirex.wewe.ui.auth.fragment.add

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentRequestKeyGuestBinding
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.auth.fragment.qr.CustomScannerActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.enableIf

class RequestKeyGuestFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity share the same view model
     * state.
     */
    private val viewModel: SignInViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentRequestKeyGuestBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRequestKeyGuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are not stacked when the user returns.
        observe()
    }

    private fun observe() {
        with(viewModel) {
            errorPasswordKey.observe(viewLifecycleOwner) {
                if (it) {
                    // Consumes the event, so a recreated view that observes again does not show
                    // the dialog a second time; the false value it emits is ignored by the check.
                    errorPasswordKey.value = false
                    showConnectionDialog()
                }
            }
            next.observe(viewLifecycleOwner) {
                // Comparing with true also skips a null value.
                if (it == true) {
                    next.value = false
                    activity?.also {
                        it.startActivity(Intent(it, MainActivity::class.java))
                    }
                    // Finishing the host keeps Back from returning to this screen.
                    activity?.finish()
                }
            }
        }
    }

    private fun startQRScanner() {
        val intent = Intent(requireContext(), CustomScannerActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_QR_SCAN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, a foreign request code or a missing intent is ignored.
        if (requestCode == REQUEST_CODE_QR_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringExtra("SCAN_RESULT")
            // setText fires the text watcher, so a scanned 12-character value enables Confirm at
            // once.
            result?.let { binding.etSecretKey.setText(it) }
        }
    }

    private fun setListener() {
        with(binding) {
            btnLogOut.setOnClickListener {
                // Logging out restarts AuthActivity and finishes the current activity.
                startActivity(Intent(requireActivity(), AuthActivity::class.java))
                requireActivity().finish()
            }
            ivSupport.setOnClickListener {
                findNavController().navigate(
                    R.id.action_requestKeyGuestFragment_to_supportFragment2,
                    bundleOf(
                        "pageInfo" to RequestKeyGuestFragment::class.simpleName
                    )
                )
            }
            btnScanCode.setOnClickListener {
                checkCameraPermissionAndProceed()
            }
            btnConfirm.setOnClickListener {
                // Nothing is returned here; the outcome arrives through the next and
                // errorPasswordKey observers.
                viewModel.setPrivateKey(binding.etSecretKey.text.toString())
            }
            etSecretKey.addTextChangedListener(object : EasyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Confirm is only enabled for a 12-character key
                    btnConfirm.enableIf(s?.toString()?.length == 12)
                }

            })
        }
    }

    private fun checkCameraPermissionAndProceed() {
        when (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_GRANTED -> {
                onCameraPermissionGranted()
            }

            else -> {
                // The answer arrives in onRequestPermissionsResult under this request code.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty results from an interrupted request, or a denial, do nothing; the user must tap
        // Scan again.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted()
        }
    }

    private fun onCameraPermissionGranted() {
        startQRScanner()
    }

    private fun showConnectionDialog() {
        // The only button dismisses the dialog, and the entered key stays in the field for
        // editing.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.decoding_error))
            .setMessage(getString(R.string.an_error_occurred_while_decoding_the_key_you_may_have_entered_the_wrong_code))
            .setNegativeButton(requireContext().getString(R.string.tv_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * The two request codes differ, so each callback only acts on its own result.
         */
        private const val REQUEST_CODE_QR_SCAN = 752
        private const val CAMERA_PERMISSION_REQUEST_CODE = 123
    }
}
