/*
 * Shows a one-time code as text and as a QR image, and lets the user request a new code after a
 * countdown. The code and the time it was made are kept in the activity-scoped SettingsViewModel,
 * so reopening the screen before the countdown ends shows the same code again. A new code is only
 * sent through SendPrivateKeyViewModel when it is first generated. The resend button stays
 * disabled while one shared CountDownTimer runs, and that timer is cancelled when the view is
 * destroyed.
 */
package dalvirex.wewe.ui.main.fragment.settings.device.addNew

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentConfirmNewDeviceBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.device.SendPrivateKeyViewModel
import dalvirex.wewe.utils.RandomCode
import dalvirex.wewe.utils.TIMER_DURATION
import dalvirex.wewe.utils.TIMER_INTERVAL
import dalvirex.wewe.utils.extension.disable
import dalvirex.wewe.utils.extension.enable
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.visible

class ConfirmNewDeviceFragment: Fragment()
{

    /**
     * Both view models are scoped to the activity, so the stored code info outlives this
     * fragment's view.
     */
    private val sendPrivateKeyViewModel: SendPrivateKeyViewModel by activityViewModel<SendPrivateKeyViewModel>()

    private val settingsViewModel: SettingsViewModel by activityViewModel<SettingsViewModel>()


    private var countDownTimer: CountDownTimer? = null

    lateinit var binding: FragmentConfirmNewDeviceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?
    {
        binding = FragmentConfirmNewDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Asks the host activity to hide its navigation; this does nothing when the host is not a
        // MainActivity.
        mainActivity()?.setVisibleNavigation(false)

        setListener()

        startTimer()
    }


    private fun setListener()
    {
        binding.tvBack.setOnClickListener { onBack() }
        // The button is disabled during the countdown, so a click normally arrives only after the
        // window has expired and a fresh code is made.
        binding.btnSendCode.setOnClickListener {
            startTimer()
        }
    }

    private fun startTimer()
    {

        val nowTime = System.currentTimeMillis()
        val codeInfo = settingsViewModel.getCodeInfo()
        // When no code is stored, elapsed becomes TIMER_DURATION, which makes the remaining time 0
        // and forces a new code. Example: a code stored 20000 ms ago leaves TIMER_DURATION minus
        // 20000 ms.
        val elapsed = codeInfo?.time?.let { nowTime - it } ?: TIMER_DURATION
        val remainingMillis = (TIMER_DURATION - elapsed).coerceAtLeast(0L)
        // Reuse the pending code while its 59-second window is still open
        if(remainingMillis > 0)
        {
            val code = codeInfo?.code ?: "ERROR"
            setQR(code)
            startCountdown(remainingMillis)
            return
        }


        val code = RandomCode.generateRandomString()
        setQR(code)
        // The code is saved with its creation time before it is sent, so a later call can work out
        // how much of the window is left.
        settingsViewModel.setCodeInfo(code, nowTime)
        startCountdown(TIMER_DURATION)


        sendPrivateKeyViewModel.sendPrivateKey(code)
    }

    private fun setQR(code: String)
    {
        binding.tvSecretPass.text = code

        binding.ivQrCode.setImageBitmap(RandomCode.generateQRCode(code))
    }

    private fun startCountdown(timeMil:Long)
    {
        binding.btnSendCode.disable()
        binding.tvResendTimer.visible()

        // Cancels any running timer first, so two timers never update the same views.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(timeMil, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 4999 ms shows as 4 seconds.
                val seconds = millisUntilFinished / 1000
                binding.tvResendTimer.text = getString(R.string.you_can_try_again_in_time_seconds, seconds.toString())
            }

            override fun onFinish() {
                binding.tvResendTimer.invisible()
                binding.btnSendCode.enable()
            }
        }.start()

    }

    private fun onBack()
    {
        findNavController().navigateUp()
    }

    private fun mainActivity(): MainActivity? =
        requireActivity() as? MainActivity

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so its callbacks cannot touch the binding after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
