/*
 * A server-selection step of the sign-out flow, where the user either keeps the shared server or
 * switches to entering a server code, then presses Continue. The fragment passes the choice to the
 * activity-scoped SignInViewModel through getServerUrl and waits for the outcome on
 * serverCodeError. An empty message moves on to the sign-out screen. Any other message is shown on
 * the input with a shake. Listeners are wired before observation starts, and each handled value is
 * reset to null so it is acted on once.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentServerSelectBinding
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.SERVER_ID
import dalvirex.wewe.utils.TextStyleHelper
import dalvirex.wewe.utils.extension.errorDisable
import dalvirex.wewe.utils.extension.shakeAnimation
import dalvirex.wewe.utils.extension.visibleIf

class SignOutServerSelectNameFragment : Fragment() {
    /**
     * Scoped to the activity, so the same instance and its serverCodeError are shared with other
     * fragments of that activity.
     */
    private val viewModel: SignInViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentServerSelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServerSelectBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
    }

    private fun observe() {
        // An empty error means the server code was accepted
        viewModel.serverCodeError.observe(viewLifecycleOwner) { error ->
            error?.let {
                if (it.isEmpty()) {
                    // Cleared before navigating, so a recreated view that observes again on return
                    // gets null, which the let skips, and does not navigate a second time.
                    viewModel.serverCodeError.value = null
                    findNavController().navigate(R.id.action_signOutServerSelectNameFragment_to_signOutFragment)
                    // These run after navigate, so the input is left in its normal state if this
                    // view is shown again.
                    binding.tilServerNumber.errorDisable()
                    binding.etServerNumber.setBackgroundResource(R.drawable.edit_text_white)
                } else {
                    binding.tilServerNumber.error = it
                    binding.tilServerNumber.shakeAnimation()
                    binding.etServerNumber.setBackgroundResource(R.drawable.edit_text_border_error)
                    // Reset after display so the same message does not shake again when the view
                    // is recreated.
                    viewModel.serverCodeError.value = null
                }
            }
        }
    }

    private fun setListener() {
        with(binding) {
            ivSupport.setOnClickListener {
                 findNavController().navigate(
                     R.id.action_signOutServerSelectNameFragment_to_supportFragment2,
                     Bundle().apply {
                         // The support screen receives this fragment's simple class name under the
                         // pageInfo key.
                         putString("pageInfo",
                             SignOutServerSelectNameFragment::class.simpleName) })
            }

            btnBack.setOnClickListener {
                // Going through the dispatcher runs any registered back callbacks before the
                // default back handling.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            btnContinue.setOnClickListener {
                // The shared server or an empty field falls back to SERVER_ID, so Continue always
                // requests a server URL.
                if (!binding.swServerSelect.isChecked || binding.etServerNumber.text.toString().isEmpty()) {
                    viewModel.getServerUrl(SERVER_ID)
                } else {
                    viewModel.getServerUrl(binding.etServerNumber.text.toString())
                }
            }

            // Checked means a server code will be used: the code group is shown, the demo label is
            // dimmed and the input takes focus. Unchecked reverses the colours.
            swServerSelect.setOnCheckedChangeListener { _, isCheck ->
                gSelectServer.visibleIf(isCheck)
                if (isCheck) {
                    tvDemoServer.setColorText(R.color.text_color_intro_20)
                    tvServerByCode.setColorText(R.color.text_color_intro)
                    binding.etServerNumber.requestFocus()
                } else {
                    tvDemoServer.setColorText(R.color.text_color_intro)
                    tvServerByCode.setColorText(R.color.text_color_intro_20)
                }
            }

            //textWatcher
            etServerNumber.addTextChangedListener(object : EasyTextWatcher() {
                // Any edit clears the previous error and its red border.
                override fun afterTextChanged(s: Editable?) {
                    binding.tilServerNumber.errorDisable()
                    binding.etServerNumber.setBackgroundResource(R.drawable.edit_text_white)
                }
            })

            // Both descriptions are styled with the btn_color accent by TextStyleHelper.
            tvGlobalDesc.text = TextStyleHelper.styleText(
                getString(R.string.wewe3_global_for_individual_users_using_a_shared_server),
                ContextCompat.getColor(requireContext(), R.color.btn_color)
            )
            tvEnterpriseDesc.text = TextStyleHelper.styleText(
                getString(R.string.wewe3_enterprise_for_organizations_that_have_their_own_server_and_full_control_over_the_system),
                ContextCompat.getColor(requireContext(), R.color.btn_color)
            )

        }
    }

    /**
     * Uses requireActivity, which throws if the fragment is detached; it is only called from view
     * listeners.
     */
    private fun TextView.setColorText(idColor: Int) {
        setTextColor(ContextCompat.getColor(requireActivity(), idColor))
    }

}
