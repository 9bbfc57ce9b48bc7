/*
 * Collects a new password and its confirmation, checks them live against four rules, and starts
 * registration with device details once every rule passes. Both text watchers update four error
 * flags and tick icons, then call setErrorGlobal, which restyles the fields and enables Continue
 * only when isPasswordValid holds. Request data lives in the activity-scoped SignInViewModel's
 * requestRegistration, which gathers the password and push token. The registered LiveData either
 * opens MainActivity or, on false, restores the form by calling setErrorGlobal.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentSignOutPasswordBinding
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.disable
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.getDeviceId
import dalvirex.wewe.utils.extension.getDeviceName
import dalvirex.wewe.utils.extension.getVersion
import dalvirex.wewe.utils.extension.isNotEmpty
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf

class SignOutPasswordFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity see the same
     * requestRegistration.
     */
    private val viewModel: SignInViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; any use before then throws because it is lateinit.
     */
    lateinit var binding: FragmentSignOutPasswordBinding
    /**
     * Each flag is true while its rule fails, and isPasswordValid reads all four together.
     */
    private var lengthError = false
    private var digitError = false
    private var camelCaseError = false
    private var sameError = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        binding = FragmentSignOutPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
        // The token arrives asynchronously and is written only when the task succeeds; on failure
        // pushToken keeps whatever value it already had.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModel.requestRegistration.pushToken = task.result
            }
        })
    }

    private fun observe() {
        viewModel.run {
            dialogError.observe(viewLifecycleOwner) {
                // The non-null assertion throws if a null message is ever posted.
                showErrorDialog(it!!)
            }
            registered.observe(viewLifecycleOwner) {
                if (it == true) {
                    // Resetting to false first stops a later observer from receiving true again
                    // and relaunching MainActivity.
                    registered.value = false
                    activity?.startActivity(Intent(activity, MainActivity::class.java))
                    activity?.finish()
                } else {
                    // A false result re-runs the form styling, which also hides the progress bar
                    // and re-enables Continue if the password is still valid.
                    setErrorGlobal(binding)
                }
            }
        }
    }

    private fun showErrorDialog(msg: String) {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.something_went_wrong))
                .setMessage(msg)
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    private fun setListener() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.ivSupport.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "pageInfo", SignOutPasswordFragment::class.simpleName
            )
            findNavController().navigate(
                R.id.action_signOutPasswordFragment_to_supportFragment2, bundle
            )
        }

        binding.btnContinue.setOnClickListener {
            viewModel.registration(
                getDeviceId(),
                getDeviceName(),
                getVersion()
            )
            // Continue stays disabled with the spinner showing until registered emits, which
            // prevents repeated submissions.
            binding.btnContinue.disable()
            binding.pbRegistration.visible()
        }

        binding.etPassword.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Passwords of 12 or fewer characters fail; 13 passes.
                    if (s.length < 13) {
                        binding.tvLength.setError()
                        lengthError = true
                    } else {
                        binding.tvLength.setDone()
                        lengthError = false
                    }

                    if (containsDigitsAndSpecialChars(it)) {
                        binding.tvDigit.setDone()
                        digitError = false
                    } else {
                        binding.tvDigit.setError()
                        digitError = true
                    }

                    if (containsBothCases(it)) {
                        binding.tvCamelCase.setDone()
                        camelCaseError = false
                    } else {
                        binding.tvCamelCase.setError()
                        camelCaseError = true
                    }

                    // Matching is only checked once the confirm field has text, so an empty
                    // confirmation never counts as a mismatch.
                    if (binding.etPasswordConfirm.isNotEmpty()) checkConfirm(binding)
                    else sameError = false

                    // Runs after the checks above so an empty password gets neutral circles in
                    // place of the error icons they just set.
                    setNoError(s, binding)
                    setErrorGlobal(binding)

                    viewModel.requestRegistration.password = it.toString()
                }
            }
        })

        binding.etPasswordConfirm.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    checkConfirm(binding)
                    setErrorGlobal(binding)
                    viewModel.requestRegistration.password = it.toString()
                }
            }
        })
    }

    /**
     * Compares the full text of both fields, updates the matching icon and flag, then restyles the
     * confirm field.
     */
    private fun checkConfirm(binding: FragmentSignOutPasswordBinding) {
        if (binding.etPassword.text.toString() == binding.etPasswordConfirm.text.toString()) {
            binding.tvSame.setDone()
            sameError = false
        } else {
            binding.tvSame.setError()
            sameError = true
        }
        setErrorConfirm(binding)
    }

    private fun TextView.setError() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_error, 0, 0, 0)
    }

    private fun TextView.setDone() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_done, 0, 0, 0)
    }

    /**
     * Needs at least one digit and at least one character from the listed set. For example, "abc1"
     * gives false and "abc1!" gives true. Spaces and symbols outside the set do not count.
     */
    fun containsDigitsAndSpecialChars(s: Editable): Boolean {
        val hasDigit = s.any { it.isDigit() }
        val hasSpecialChar = s.any { it in "!@#$%^&*()-_=+[]{}|;:,.<>?" }
        return hasDigit && hasSpecialChar
    }

    /**
     * Needs at least one upper-case and one lower-case letter. For example, "abc1" gives false and
     * "aB" gives true. Digits and symbols count as neither.
     */
    fun containsBothCases(s: Editable): Boolean {
        val hasUpperCase = s.any { it.isUpperCase() }
        val hasLowerCase = s.any { it.isLowerCase() }
        return hasUpperCase && hasLowerCase
    }

    /**
     * Styles the password field and description from the four flags: error colours when a rule
     * fails on non-empty text, and the neutral look otherwise. It then sets Continue and the check
     * group from isPasswordValid and always hides the progress bar.
     */
    internal fun setErrorGlobal(binding: FragmentSignOutPasswordBinding) {
        if (lengthError || digitError || camelCaseError || sameError) {
            if (binding.etPassword.text.toString().isEmpty()) {
                binding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
                binding.etPassword.setBackgroundResource(R.drawable.edit_text_white)
                if (binding.etPassword.isNotEmpty()) {
                    binding.etPassword.setBackgroundResource(R.drawable.edit_text_border_green)
                }
            } else {
                binding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
                binding.etPassword.setBackgroundResource(R.drawable.edit_text_border_error)
            }
        } else {
            binding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
            binding.etPassword.setBackgroundResource(R.drawable.edit_text_white)
            // Any non-empty password with no failing rule gets a green border instead of the plain
            // one.
            if (binding.etPassword.isNotEmpty()) binding.etPassword.setBackgroundResource(R.drawable.edit_text_border_green)
        }
        binding.btnContinue.enableIf(isPasswordValid())
        binding.gPasswordCheck.visibleIf(isPasswordValid())
        binding.pbRegistration.gone()
    }

    /**
     * True only when no flag is set and both fields have text. For example, a valid password with
     * an empty confirm field still returns false.
     */
    private fun isPasswordValid(): Boolean {
        return !(lengthError || digitError || camelCaseError || sameError) && binding.etPassword.isNotEmpty() && binding.etPasswordConfirm.isNotEmpty()
    }

    private fun setErrorConfirm(binding: FragmentSignOutPasswordBinding) {
        // An empty confirm field is never shown as an error, even while sameError is set.
        if (sameError && binding.etPasswordConfirm.isNotEmpty()) {
            binding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
            binding.etPasswordConfirm.setBackgroundResource(R.drawable.edit_text_border_error)
        } else {
            binding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
            binding.etPasswordConfirm.setBackgroundResource(R.drawable.edit_text_white)
            // The green border depends on the password field, not on the confirm field itself.
            if (binding.etPassword.isNotEmpty()) binding.etPasswordConfirm.setBackgroundResource(R.drawable.edit_text_border_green)
        }
    }

    /**
     * Clears the per-rule indicators only when the password is empty, leaving the flags unchanged.
     * setErrorGlobal then takes its neutral branch for empty text.
     */
    private fun setNoError(editable: Editable, fragmentSignOutBinding: FragmentSignOutPasswordBinding) {
        if (editable.isEmpty()) {
            fragmentSignOutBinding.tvLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvDigit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvCamelCase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvSame.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvPasswordDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
        }
    }
}
