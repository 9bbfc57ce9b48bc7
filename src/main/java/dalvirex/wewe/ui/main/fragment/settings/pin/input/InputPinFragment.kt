/*
 * Runs a PIN keypad screen that passes tapped digits to an activity-scoped PinSettingsViewModel
 * and redraws the prompt and six progress dots from its LiveData. onViewCreated shuffles the
 * keypad, sets up click handlers and then subscribes observers. The view model decides when a PIN
 * is complete, wrong or mismatched, and this fragment reacts by navigating up, showing the
 * attempts left or restarting entry. When wrong-PIN attempts run out in delete-data mode,
 * DeleteAllViewModel wipes the data and the app restarts at the splash screen.
 */
package dalvirex.wewe.ui.main.fragment.settings.pin.input

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentPinInputBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.pin.main.PinSettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.pin.model.PinEditType
import dalvirex.wewe.ui.splash.SplashActivity
import dalvirex.wewe.utils.DeleteAllViewModel
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.visible

class InputPinFragment : Fragment() {
    /**
     * Scoped to the activity, so the entered PIN, its type and the error counters outlive this
     * fragment and are shared with other fragments of the same activity.
     */
    private val pinSettingsViewModel by activityViewModel<PinSettingsViewModel>()
    private val deleteAllViewModel: DeleteAllViewModel by viewModel()
    internal lateinit var binding: FragmentPinInputBinding
    /**
     * Filled in setViewDigital: ten keypad buttons here, and in vDot six indicators, where index i
     * shows whether the i-th digit has been entered.
     */
    private val vDigital = ArrayList<TextView>()
    private val vDot = ArrayList<ImageView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        setListener()
        // Observers are attached last, so the value LiveData replays on subscription finds the
        // dots already collected in vDot.
        observe()
    }

    private fun observe() {
        pinSettingsViewModel.newPinCount.observe(viewLifecycleOwner) { count ->
            count?.let {
                setTextForPinType()
                // For example, a count of 3 fills the first three dots. The prompt is recomputed
                // too, because reaching six digits moves entry to the next stage.
                updateDots(count)
            }
        }
        pinSettingsViewModel.pinComplete.observe(viewLifecycleOwner) { complete ->
            complete?.takeIf { it }?.let {
                findNavController().navigateUp()
            }
        }
        pinSettingsViewModel.pinError.observe(viewLifecycleOwner) { error ->
            error?.takeIf { it }?.let {
                // Wrong attempts are counted only in delete-data mode; otherwise an error emission
                // changes nothing here.
                if (pinSettingsViewModel.deleteData) {
                    // Each error uses up one attempt, for example 3 becomes 2 and the screen shows
                    // 2 left; once it reaches 0 all data is deleted.
                    pinSettingsViewModel.errorOldPinCount--
                    val errorCount = pinSettingsViewModel.errorOldPinCount
                    if (errorCount > 0) {
                        binding.tvEnterCodeLeft.visible()
                        if (pinSettingsViewModel.showTryPin) {
                            binding.tvEnterCodeLeft.text = getString(
                                R.string.tv_enter_error_pin_count,
                                errorCount.toString()
                            )
                        }
                        // Set back to false so the value LiveData replays to a re-attached
                        // observer does not take off another attempt.
                        pinSettingsViewModel.pinError.value = false
                    } else {
                        deleteAllViewModel.deleteAllAndLogOut()
                    }
                }
            }
        }
        pinSettingsViewModel.pinDifferent.observe(viewLifecycleOwner) { different ->
            different?.takeIf { it }?.let {
                // Cleared to null before resetting, so a replay to a re-attached observer does not
                // reset the entry a second time.
                pinSettingsViewModel.pinDifferent.value = null
                pinSettingsViewModel.resetNewPin()
                binding.tvEnterCode.text = when (pinSettingsViewModel.pinType) {
                    PinEditType.NEW_PIN -> getString(R.string.tv_enter_old_6_digital_code_again)

                    PinEditType.EDIT_PIN,
                    PinEditType.DELETE_PIN -> getString(R.string.tv_enter_old_6_digital_code_again_old)
                }
            }
        }
        // Any emission, null included, finishes this activity and opens SplashActivity.
        deleteAllViewModel.deleted.observe(viewLifecycleOwner) {
            requireActivity().finish()
            startActivity(Intent(requireActivity(), SplashActivity::class.java))
        }
    }

    private fun setListener() {
        binding.tvDigital1.setOnClickListener {
            // Sends the button's label rather than its position, because the labels are shuffled.
            pinSettingsViewModel.changePin(binding.tvDigital1.text.toString())
        }
        binding.tvDigital2.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital2.text.toString())
        }
        binding.tvDigital3.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital3.text.toString())
        }
        binding.tvDigital4.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital4.text.toString())
        }
        binding.tvDigital5.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital5.text.toString())
        }
        binding.tvDigital6.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital6.text.toString())
        }
        binding.tvDigital7.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital7.text.toString())
        }
        binding.tvDigital8.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital8.text.toString())
        }
        binding.tvDigital9.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital9.text.toString())
        }
        binding.tvDigital10.setOnClickListener {
            pinSettingsViewModel.changePin(binding.tvDigital10.text.toString())
        }
        binding.tvDeleteDigital.setOnClickListener {
            pinSettingsViewModel.deleteDigital()
        }
        binding.tvCancel.setOnClickListener {
            // Clears the partial PIN before leaving, since the shared view model would otherwise
            // keep those digits.
            pinSettingsViewModel.resetNewPin()
            findNavController().navigateUp()
        }
        binding.tvEdit.setOnClickListener {
            // Restarts entry without leaving the screen.
            pinSettingsViewModel.resetNewPin()
        }
    }

    private fun setStartValue() {
        // Hides the navigation only when hosted by MainActivity; in any other activity
        // mainActivity() returns null and the call is skipped.
        mainActivity()?.setVisibleNavigation(false)
        setViewDigital()
        setTextForPinType()
    }

    private fun setTextForPinType() {
        // The prompt depends on the PIN type and how many digits have been collected. EDIT_PIN
        // asks for the old PIN (deletePin), then the new one, then a confirmation. For example,
        // with deletePin at 6 characters and newPin at 4, it asks for the new code.
        binding.tvEnterCode.text = when (pinSettingsViewModel.pinType) {
            PinEditType.NEW_PIN -> {
                if (pinSettingsViewModel.newPin.length < 6) {
                    getString(R.string.tv_enter_6_digital_code)
                } else {
                    getString(R.string.tv_confirm_6_digital_code)
                }
            }

            PinEditType.DELETE_PIN -> {
                if (pinSettingsViewModel.errorOldPin) {
                    getString(R.string.tv_enter_old_6_digital_code_error)
                } else {
                    getString(R.string.tv_enter_old_6_digital_code)
                }
            }

            PinEditType.EDIT_PIN -> {
                when {
                    pinSettingsViewModel.deletePin.length < 6 -> {
                        getString(R.string.tv_enter_old_6_digital_code)
                    }

                    pinSettingsViewModel.newPin.length < 6 -> {
                        // Hides the attempts-left line once the old PIN has been fully entered.
                        binding.tvEnterCodeLeft.invisible()
                        getString(R.string.tv_enter_6_digital_code)
                    }

                    else -> getString(R.string.tv_confirm_6_digital_code)
                }
            }
        }
    }

    private fun setViewDigital() {
        vDigital.add(binding.tvDigital1)
        vDigital.add(binding.tvDigital2)
        vDigital.add(binding.tvDigital3)
        vDigital.add(binding.tvDigital4)
        vDigital.add(binding.tvDigital5)
        vDigital.add(binding.tvDigital6)
        vDigital.add(binding.tvDigital7)
        vDigital.add(binding.tvDigital8)
        vDigital.add(binding.tvDigital9)
        vDigital.add(binding.tvDigital10)
        vDot.add(binding.ivDigital1)
        vDot.add(binding.ivDigital2)
        vDot.add(binding.ivDigital3)
        vDot.add(binding.ivDigital4)
        vDot.add(binding.ivDigital5)
        vDot.add(binding.ivDigital6)
        // Keypad digits are placed in random order
        val numbers = (0..9).shuffled()
        vDigital.forEachIndexed { index, textView ->
            textView.text = numbers[index].toString()
        }
    }

    private fun updateDots(count: Int) {
        // Dots whose index is below count are filled. A count of 0 empties them all, and 6 or more
        // fills all six.
        vDot.forEachIndexed { index, iv ->
            iv.setImageResource(
                if (index < count) R.drawable.ic_check_circle_full else R.drawable.ic_check_circle_empty
            )
        }

    }

    /**
     * Returns null instead of failing a cast. requireActivity still throws if the fragment is not
     * attached.
     */
    private fun mainActivity(): MainActivity? {
        return when (val activity = requireActivity()) {
            is MainActivity -> activity

            else -> null
        }
    }
}
