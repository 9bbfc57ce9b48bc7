/*
 * Shows and edits the PIN-lock settings, reading and writing every value through an
 * activity-scoped PinSettingsViewModel. onViewCreated first fills the controls from stored values,
 * then wires the listeners, then observes two LiveData flags. pinComplete refreshes the PIN
 * buttons, and pinDelete clears and locks the dependent switches. Turning a PIN on, off or
 * changing it sets pinType on the view model and navigates to the PIN input screen. The face-ID
 * setting becomes true only after a strong-biometric prompt succeeds.
 */
package dalvirex.wewe.ui.main.fragment.settings.pin.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.util.concurrent.Executor
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentPinSettingsBinding
import dalvirex.wewe.ui.main.fragment.settings.pin.model.PinEditType
import dalvirex.wewe.utils.extension.disable
import dalvirex.wewe.utils.extension.enable
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.visible

class PinSettingsFragment : Fragment() {

    private lateinit var binding: FragmentPinSettingsBinding
    /**
     * Scoped to the activity, so values set here persist while the PIN input screen is shown and
     * are still there on return.
     */
    private val pinSettingsViewModel: PinSettingsViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPinSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        setListener()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the PIN input screen opened by
        // setPinCode.
        pinSettingsViewModel.resetNewPin()
    }

    private fun setStartValue() = with(binding) {
        initPinUI()
        initSCUI(pinSettingsViewModel)
        // The view model's pinCount fills the placeholder, so a count of 5 passes "5". The number
        // picker listener keeps this text in step afterwards.
        tvDeleteDataDesc.text =
            getString(R.string.tv_delete_all_data_after_count, pinSettingsViewModel.pinCount.toString())
    }

    /**
     * The three switches and the count text can be used only when a PIN exists, while their
     * checked states always mirror the stored flags. These are set before setListener runs, so
     * they do not fire the change listeners.
     */
    private fun initSCUI(pinSettingsViewModel: PinSettingsViewModel) = with(binding) {
        scFaceId.isClickable = pinSettingsViewModel.pinCode.isNotEmpty()
        scDeleteDate.isClickable = pinSettingsViewModel.pinCode.isNotEmpty()
        scNumberOfAttempts.isClickable = pinSettingsViewModel.pinCode.isNotEmpty()
        tvTryCountNumber.enableIf(pinSettingsViewModel.pinCode.isNotEmpty())
        scFaceId.isChecked = pinSettingsViewModel.faceId
        scDeleteDate.isChecked = pinSettingsViewModel.deleteData
        scNumberOfAttempts.isChecked = pinSettingsViewModel.showTryPin
        tvTryCountNumber.text = pinSettingsViewModel.pinCount.toString()
    }

    private fun setListener() = with(binding) {
        tvPinOn.setOnClickListener {
            showPinOnDialog()
            numberPicker.gone()
            pinSettingsViewModel.pinType = PinEditType.NEW_PIN
        }
        tvPinOff.setOnClickListener {
            setPinCode()
            numberPicker.gone()
            pinSettingsViewModel.pinType = PinEditType.DELETE_PIN
            pinSettingsViewModel.apply {
                // Before the old PIN is asked for, its error state is reset to the full pinCount
                // with no error flagged. tvChangePin does the same below.
                errorOldPinCount = pinCount
                errorOldPin = false
            }
        }
        tvChangePin.setOnClickListener {
            setPinCode()
            numberPicker.gone()
            pinSettingsViewModel.pinType = PinEditType.EDIT_PIN
            pinSettingsViewModel.apply {
                errorOldPinCount = pinCount
                errorOldPin = false
            }
        }
        // With no PIN, the switch is forced back off. Turning it on while faceId is already true
        // does nothing. Turning it off clears faceId. Setting isChecked = false here calls this
        // listener again with false, which with a PIN stored also clears faceId.
        scFaceId.setOnCheckedChangeListener { _, isChecked ->
            if (pinSettingsViewModel.pinCode.isNotEmpty()) {
                if (isChecked) {
                    if (!pinSettingsViewModel.faceId) {
                        if (isBiometricAvailable()) authenticateUser() else scFaceId.isChecked = false
                    }
                } else {
                    pinSettingsViewModel.faceId = false
                }
            } else {
                scFaceId.isChecked = false
            }
            numberPicker.gone()
        }
        // Saved on every toggle, with no PIN check; only the clickable state set in initSCUI
        // guards it.
        scDeleteDate.setOnCheckedChangeListener { _, bool ->
            pinSettingsViewModel.deleteData = bool
            numberPicker.gone()
        }
        scNumberOfAttempts.setOnCheckedChangeListener { _, bool ->
            pinSettingsViewModel.setTryPin(bool)
            numberPicker.gone()
        }
        tvTryCountNumber.setOnClickListener { showNumberPicker() }
        // Any touch on the root hides the picker, and returning true consumes the event.
        crMain.setOnTouchListener { _, event ->
            numberPicker.gone()
            true
        }
    }

    private fun authenticateUser() {
        val executor: Executor = ContextCompat.getMainExecutor(requireContext())
        val biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Cancel, lockout and the negative button end here; the switch is set back off, so
            // faceId stays false.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                binding.scFaceId.isChecked = false
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tv_finger_print_error, errString),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                pinSettingsViewModel.faceId = true
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tv_finger_print_set),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // A single unrecognised attempt leaves the prompt open and the switch checked, with
            // faceId false until a later success.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                pinSettingsViewModel.faceId = false
            }
        })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.tv_finger_print_title))
            .setSubtitle(getString(R.string.tv_finger_print_sub_title))
            .setDescription(getString(R.string.tv_finger_print_desc))
            .setNegativeButtonText(getString(R.string.tv_finger_print_cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    private fun isBiometricAvailable(): Boolean {
        val biometricManager = BiometricManager.from(requireContext())
        // Only strong biometrics count. Weak-class sensors report unavailable, and then the switch
        // is set back off with no prompt.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun observe() = with(pinSettingsViewModel) {
        // Only a true value acts, and null or false are ignored. Unlike pinDelete, the flag is not
        // reset here.
        pinComplete.observe(viewLifecycleOwner) { boolean ->
            boolean?.takeIf { it }?.let {
                resetNewPin()
                initPinUI()
            }
        }
        pinDelete.observe(viewLifecycleOwner) { boolean ->
            boolean?.takeIf { it }?.let {
                with(binding) {
                    scFaceId.isClickable = false
                    scDeleteDate.isClickable = false
                    scNumberOfAttempts.isClickable = false
                    tvTryCountNumber.disable()
                    scFaceId.isChecked = false
                    scDeleteDate.isChecked = false
                    scNumberOfAttempts.isChecked = false
                    tvTryCountNumber.text = pinCount.toString()
                    // Set back to false so the same delete is not replayed when an observer is
                    // attached again, since LiveData hands its latest value to new observers.
                    pinDelete.value = false
                }
            }
        }
    }

    /**
     * Swaps the On and Off buttons and enables or greys out Change according to whether pinCode is
     * empty. With no PIN, unchecking the face switch triggers its listener, which takes the no-PIN
     * branch and leaves faceId in the view model unchanged.
     */
    fun initPinUI() {
        if (pinSettingsViewModel.pinCode.isNotEmpty()) {
            binding.tvPinOn.invisible()
            binding.tvPinOff.visible()
            binding.tvChangePin.enable()
            binding.tvChangePin.setTextColor(ContextCompat.getColor(requireContext(), R.color.btn_color))
        } else {
            binding.scFaceId.isChecked = false
            binding.tvPinOn.visible()
            binding.tvPinOff.gone()
            binding.tvChangePin.disable()
            binding.tvChangePin.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_20_))
        }
    }

    /**
     * Allows 1 to 10 attempts. Each call re-registers the listener, replacing the previous one.
     * Picking 7 stores pinCount = 7 and sets both texts to "7".
     */
    private fun showNumberPicker() = with(binding) {
        numberPicker.visible()
        numberPicker.apply {
            minValue = 1
            maxValue = 10
            value = pinSettingsViewModel.pinCount
            setOnValueChangedListener { _, _, newVal ->
                pinSettingsViewModel.pinCount = newVal
                tvTryCountNumber.text = newVal.toString()
                tvDeleteDataDesc.text = getString(R.string.tv_delete_all_data_after_count, newVal.toString())
            }
        }
    }

    /**
     * Only the confirm button navigates. On cancel the dialog closes, but pinType has already been
     * set to NEW_PIN by the caller.
     */
    private fun showPinOnDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.tv_dialog_attention_title))
            .setMessage(requireContext().getString(R.string.tv_dialog_attention_description))
            .setPositiveButton(requireContext().getString(R.string.tv_dialog_attention_confirm)) { _, _ ->
                setPinCode()
            }
            .setNegativeButton(requireContext().getString(R.string.tv_dialog_attention_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shared by all three PIN actions. Which action applies is told apart only by pinType, which
     * each click handler sets after this call.
     */
    private fun setPinCode() {
        findNavController().navigate(R.id.action_pinSettingsFragment_to_inputPinFragment)
    }
}
