/*
 * Starts a one-second Android countdown that reports the remaining time as an
 * hours:minutes:seconds string and calls a callback when it ends, returning the running timer so
 * the caller can cancel it.
 */
package dalvirex.wewe.utils.helper

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class TimerHelper {
    companion object {

        fun startCountdown(seconds: Long, onTick: (String) -> Unit, onFinish: () -> Unit): CountDownTimer? {
            // Durations of 72 hours (259200 seconds) or more start no timer and return null.
            if (seconds >= TimeUnit.HOURS.toSeconds(72)) {
                return null
            }

            val timer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Hours are not wrapped, so 3725000 ms formats as 01:02:05 and 71 hours shows
                    // as 71.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                    val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    onTick(formattedTime)
                }

                override fun onFinish() {
                    // Invoke the callback parameter, not this member
                    onFinish.invoke()
                }
            }
            // The timer is already running when returned, so callers only need to cancel it.
            timer.start()
            return timer
        }

    }
}
