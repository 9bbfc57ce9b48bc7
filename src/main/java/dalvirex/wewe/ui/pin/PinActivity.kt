/*
 * Runs a PIN lock screen that shows a ten-key pad whose digits are reshuffled on every resume,
 * sends each tap to PinViewModel, and shows how many digits are typed as six dot images. The
 * screen finishes when the view model reports pinComplete, or when a biometric prompt succeeds if
 * faceId is set. When deleteData is set, each wrong PIN lowers errorPinCount, and reaching zero
 * asks DeleteAllViewModel to wipe and log out, whose deleted event reopens SplashActivity.
 * Observers are registered once in onCreate, while listeners, view lists and the shuffle are
 * redone in each onResume.
 */
package dalvirex.wewe.ui.pin

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.ActivityPinBinding
import dalvirex.wewe.ui.aplication.Application
import dalvirex.wewe.ui.splash.SplashActivity
import dalvirex.wewe.utils.DeleteAllViewModel
import dalvirex.wewe.utils.extension.visible

class PinActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPinBinding
    private val pinViewModel by viewModel<PinViewModel>()
    private val deleteAllViewModel by viewModel<DeleteAllViewModel>()
    /**
     * Ten keypad labels in tvDigital1..tvDigital10 order; entry i gets the i-th shuffled number.
     */
    private val vDigital: MutableList<TextView> = mutableListOf()
    /**
     * Six dot images; a dot is full when its index is below the typed count.
     */
    private val vDot: MutableList<ImageView> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are tied to this activity's lifecycle, so they only receive values while it is
        // started.
        observe()
    }

    override fun onBackPressed() {
        // Sending the whole task to the background means Back never reveals the screen beneath
        // without unlocking.
        moveTaskToBack(true)
    }

    override fun onResume() {
        super.onResume()
        // setOnClickListener replaces any earlier listener, so re-running this on each resume
        // leaves one handler per key.
        setListener()
        // The prompt is shown again on every resume while faceId is set.
        if (pinViewModel.faceId) {
            authenticateUser()
        }
        // Clearing first keeps vDot at exactly six entries after setViewDigital refills it.
        vDot.clear()
        setViewDigital()
        // The dots show the digits already typed, which the view model keeps across a rotation.
        updateDots(pinViewModel.pinCount.value ?: 0)
    }

    private fun observe() {
        pinViewModel.pinComplete.observe(this) {
            if (it == true) {
                Application.isAppBackgrounded = false
                finish()

            }
        }
        pinViewModel.pinDifferent.observe(this) {
            // A wrong PIN is counted only when deleteData is set. For example, with errorPinCount
            // 3 a miss leaves 2 and shows that count if showTryPin is set. From 1 a miss reaches 0
            // and starts the wipe.
            if (it == true && pinViewModel.deleteData) {
                pinViewModel.errorPinCount = pinViewModel.errorPinCount - 1
                if (pinViewModel.errorPinCount > 0) {
                    binding.tvEnterCodeLeft.visible()
                    if (pinViewModel.showTryPin)
                        binding.tvEnterCodeLeft.text =
                            getString(
                                R.string.tv_enter_error_pin_count,
                                pinViewModel.errorPinCount.toString()
                            )
                    // LiveData replays its last value to a new observer, for example after
                    // rotation, so resetting here keeps the same miss from being counted twice.
                    pinViewModel.pinDifferent.value = false
                } else {
                    deleteAllViewModel.deleteAllAndLogOut()
                }
            }
        }
        pinViewModel.pinCount.observe(this) {
            if (it != null) {
                updateDots(it)
            }
        }
        // Any emission counts as done, whatever its value, and the splash screen is started from
        // scratch.
        deleteAllViewModel.deleted.observe(this) {
            Application.isAppBackgrounded = false
            finish()
            startActivity(Intent(this@PinActivity, SplashActivity::class.java))
        }
    }

    private fun authenticateUser() {
        // Callbacks run on the main thread, so finish() is called on the UI thread.
        val executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt =
            BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Application.isAppBackgrounded = false
                    finish()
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

    private fun setListener() {
        binding.tvDigital1.setOnClickListener {
            // Each key sends its current label rather than its position, so if tvDigital1 shows
            // "7", a tap sends "7".
            pinViewModel.changePin(binding.tvDigital1.text.toString())
        }
        binding.tvDigital2.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital2.text.toString())
        }
        binding.tvDigital3.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital3.text.toString())
        }
        binding.tvDigital4.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital4.text.toString())
        }
        binding.tvDigital5.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital5.text.toString())
        }
        binding.tvDigital6.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital6.text.toString())
        }
        binding.tvDigital7.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital7.text.toString())
        }
        binding.tvDigital8.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital8.text.toString())
        }
        binding.tvDigital9.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital9.text.toString())
        }
        binding.tvDigital10.setOnClickListener {
            pinViewModel.changePin(binding.tvDigital10.text.toString())
        }
        binding.tvDeleteDigital.setOnClickListener {
            pinViewModel.deleteDigital()
        }
    }


    /**
     * vDot is refilled from empty, but vDigital is not cleared, so it keeps growing.
     */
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
        try {
            vDigital.forEachIndexed { index, textView ->
                textView.text = numbers[index].toString()
            }
        } catch (_: Exception) {
            // vDigital grows on every resume; entries past the ten digits have no number
        }
    }

    private fun updateDots(count: Int) {
        // With count 2, dots 0 and 1 are full and dots 2 to 5 are empty. Count 0 empties all six
        // dots, and any count of 6 or more fills them all.
        vDot.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index < count) {
                    R.drawable.ic_check_circle_full
                } else {
                    R.drawable.ic_check_circle_empty
                }
            )
        }
    }


}
