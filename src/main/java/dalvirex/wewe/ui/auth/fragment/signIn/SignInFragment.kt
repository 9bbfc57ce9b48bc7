/*
 * Runs the sign-in screen: it collects a login, a password and an optional server code, and writes
 * them into an activity-scoped view model. It then reacts to that view model's LiveData signals.
 * onViewCreated first wires the input listeners, then fills the device and push-token fields of
 * viewModel.requestLogin, and only then starts observing. Each observer treats its LiveData as a
 * one-shot event: it acts on a set value and immediately resets it. Because of that reset, the
 * action does not repeat when the view is recreated and the observer receives the retained value
 * again. Pressing Continue asks for the server URL, and an empty server-code error is taken as
 * success, which moves on to checkPrivateKey.
 */
package dalvirex.wewe.ui.auth.fragment.signIn

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.firebase.messaging.FirebaseMessaging

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentSignInBinding
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.SERVER_ID
import dalvirex.wewe.utils.TextStyleHelper
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.errorDisable
import dalvirex.wewe.utils.extension.getDeviceId
import dalvirex.wewe.utils.extension.getDeviceName
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.isNotEmpty
import dalvirex.wewe.utils.extension.shakeAnimation
import dalvirex.wewe.utils.extension.visibleIf

class SignInFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignInBinding
    /**
     * Scoped to the host activity, so requestLogin and every LiveData value outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: SignInViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initValue()
        observe()

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
     * not stacked up when it is recreated.
     */
    private fun observe() = with(viewModel) {
        errorKey.observe(viewLifecycleOwner) {
            if (it) {
                // Resetting to false also re-invokes this observer, and the if guard ignores that
                // second call.
                errorKey.value = false
                showConnectionDialog()
            }
        }
        next.observe(viewLifecycleOwner) {
            // Compared with true explicitly so that a null value counts as no event.
            if (it == true) {
                next.value = false
                activity?.startActivity(Intent(activity, MainActivity::class.java))
                activity?.finish()
            }
        }
        toSetPrivateKey.observe(viewLifecycleOwner) {
            if (it) {
                toSetPrivateKey.value = false
                findNavController().navigate(R.id.action_signInFragment_to_requestKeyGuestFragment)
            }
        }
        loginError.observe(viewLifecycleOwner) {
            // An empty string means no error, so the reset to "" re-fires the observer harmlessly.
            if (!it.isNullOrEmpty()) {
                loginError.value = ""
                this@SignInFragment.binding.tilNickName.error = it
                this@SignInFragment.binding.tilNickName.shakeAnimation()
                this@SignInFragment.binding.icClearNickName.gone()
                binding.etNickName.setBackgroundResource(R.drawable.edit_text_border_error)
            }
        }
        passwordError.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                passwordError.value = ""
                this@SignInFragment.binding.tilPassword.error = it
                this@SignInFragment.binding.tilPassword.shakeAnimation()
                binding.etPassword.setBackgroundResource(R.drawable.edit_text_border_error)
            }
        }
        // Three states are handled here. Null means nothing is pending, "" means the server code
        // was accepted and the private key is checked next, and any other text is an error message
        // for the server field. Both handled cases reset the value to null.
        serverCodeError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                if (error.isEmpty()) {
                    this@SignInFragment.viewModel.checkPrivateKey()
                } else {
                    binding.tilServerNumber.error = error
                    binding.tilServerNumber.shakeAnimation()
                    binding.etServerNumber.setBackgroundResource(R.drawable.edit_text_border_error)
                }
                serverCodeError.value = null
            }
        }
        // A general failure shows a toast and marks both the nickname and password fields with the
        // same message.
        error.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                error.value = ""
                this@SignInFragment.binding.icClearNickName.gone()
                this@SignInFragment.binding.tilNickName.error = it
                this@SignInFragment.binding.tilNickName.shakeAnimation()
                this@SignInFragment.binding.tilPassword.error = it
                this@SignInFragment.binding.tilPassword.shakeAnimation()
                binding.etPassword.setBackgroundResource(R.drawable.edit_text_border_error)
                binding.etNickName.setBackgroundResource(R.drawable.edit_text_border_error)
            }
        }
    }

    /**
     * The device id and name are set synchronously, but the push token arrives later. Until the
     * task completes, pushToken keeps whatever value requestLogin already had, and on failure it
     * is left unchanged.
     */
    private fun initValue() {
        viewModel.requestLogin.apply {
            deviceId = getDeviceId()
            agent = getDeviceName()
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            viewModel.requestLogin.pushToken = task.result
        }
        binding.tvGlobalDesc.text = TextStyleHelper.styleText(getString(R.string.wewe3_global_for_individual_users_using_a_shared_server),
            ContextCompat.getColor(requireContext(), R.color.btn_color))
        binding.tvEnterpriseDesc.text = TextStyleHelper.styleText(getString(R.string.wewe3_enterprise_for_organizations_that_have_their_own_server_and_full_control_over_the_system),
            ContextCompat.getColor(requireContext(), R.color.btn_color))

    }

    /**
     * Each text watcher mirrors its field into requestLogin on every edit, so the view model
     * always holds the current input.
     */
    private fun setListener() = with(binding) {
        icClearNickName.setOnClickListener { etNickName.setText("") }
        ivSupport.setOnClickListener {
            // The support screen receives "pageInfo" as "SignInFragment", naming the screen it was
            // opened from.
            findNavController().navigate(R.id.action_signInFragment_to_supportFragment2, bundleOf("pageInfo" to SignInFragment::class.simpleName))
        }
        etNickName.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                icClearNickName.visibleIf(!editable.isNullOrEmpty())
                viewModel.requestLogin.login = editable.toString()
                // Any edit to either credential clears the errors on both fields and re-checks
                // whether Continue can be enabled.
                this@with.setNoError()
            }
        })
        etPassword.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.requestLogin.password = editable.toString()
                this@with.setNoError()
            }
        })
        etServerNumber.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Editing the server code clears only that field's own error styling.
                tilServerNumber.errorDisable()
                etServerNumber.setBackgroundResource(R.drawable.edit_text_white)
            }
        })

        btnContinue.setOnClickListener {
            // The default SERVER_ID is used whenever the switch is off or the code is blank. For
            // example, switch on with "" uses SERVER_ID, while switch on with "123" uses "123".
            if (!swServerSelect.isChecked || binding.etServerNumber.text.toString().isEmpty()) viewModel.getServerUrl(SERVER_ID)
            else viewModel.getServerUrl(binding.etServerNumber.text.toString())
        }
        btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The chosen option gets text_color_intro and the other is dimmed with
        // text_color_intro_20. Turning the switch on also shows the server group and moves focus
        // to the code field.
        swServerSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            gSelectServer.visibleIf(isChecked)
            if (isChecked) {
                setColorText(tvDemoServer, R.color.text_color_intro_20)
                setColorText(tvServerByCode, R.color.text_color_intro)
                binding.etServerNumber.requestFocus()
            } else {
                setColorText(tvDemoServer, R.color.text_color_intro)
                setColorText(tvServerByCode, R.color.text_color_intro_20)
            }
        }
    }

    /**
     * Resolves the colour resource against the activity, so it needs the fragment to be attached.
     */
    private fun setColorText(view: TextView, idColor: Int) {
        view.setTextColor(ContextCompat.getColor(requireActivity(),
            idColor))
    }

    /**
     * Resets both credential fields to their normal look. Continue is enabled only while both the
     * nickname and the password are non-empty.
     */
    private fun FragmentSignInBinding.setNoError() {
        tilPassword.errorDisable()
        tilNickName.errorDisable()
        etNickName.setBackgroundResource(R.drawable.edit_text_white)
        etPassword.setBackgroundResource(R.drawable.edit_text_white)
        btnContinue.enableIf(etNickName.isNotEmpty() && etPassword.isNotEmpty())
    }

    /**
     * Try again reruns checkPrivateKey, and its outcome comes back through the same observers.
     * Cancel only dismisses the dialog.
     */
    private fun showConnectionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.missing_request))
            .setMessage(getString(R.string.on_your_primary_device_go_to_settings_devices_connect_to_another_device))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                viewModel.checkPrivateKey()
            }
            .setNegativeButton(requireContext().getString(R.string.tv_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
