/*
 * Plays call sounds through one shared MediaPlayer: the device ringtone, a one-shot busy tone, and
 * repeating sonar and dialing loops driven by a main-looper Handler. Each play releases any
 * current player first, so starting one sound cuts off another. The loops repost themselves while
 * their flag is set; the stop methods clear the flag, remove pending posts and release the player.
 */
package dalvirex.wewe.utils.manager

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import dalvirex.wewe.R

class CallRingtoneManager(private val context: Context, private val audioManager: AudioManager) {

    /**
     * Null when nothing is playing; every sound replaces this one instance.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper, so both loop runnables run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Checked inside the runnable, so a run that was already dispatched won't reschedule itself
     * after a stop.
     */
    private var isSonarPlaying = false
    private var isBeepPlaying = false
    private val sonarRunnable = object : Runnable {
        override fun run() {
            if (isSonarPlaying) {
                playSound(R.raw.sonar)
                // Each rerun every 3000 ms builds a fresh player, even if the previous sound is
                // still playing.
                handler.postDelayed(this, 3000)  // Adjust the delay to match your sound length
            }
        }
    }
    private val beepRunnable = object : Runnable {
        override fun run() {
            if (isBeepPlaying) {
                playSound(R.raw.dialing)
                handler.postDelayed(this, 5000) // 5 seconds delay between beeps
            }
        }
    }

    /**
     * The ringtone plays once on the ring stream; it is not looped here.
     */
    fun startRingtone() {
        val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        playSound(ringtoneUri)
    }

   fun stopRingtone() {
        stopSound()
    }

    fun startSonar() {
        isSonarPlaying = true
        handler.post(sonarRunnable)
    }

    /**
     * Plays once and is not repeated; it ends by releasing itself on completion, or when another
     * sound replaces it.
     */
    fun startBusy() {
        // Play the busy tone from the raw resources
        playSound(R.raw.busy)
    }

    fun stopSonar() {
        isSonarPlaying = false
        handler.removeCallbacks(sonarRunnable)
        stopSound()
    }

    fun startBeep() {
        isBeepPlaying = true
        handler.post(beepRunnable)
    }

    fun stopBeep() {
        isBeepPlaying = false
        handler.removeCallbacks(beepRunnable)
        stopSound()
    }

    private fun playSound(resId: Int) {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Copies the media volume level, e.g. 7 of 15 gives about 0.47.
        val normalizedVolume = volume.toFloat() / maxVolume

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setVolume(normalizedVolume, normalizedVolume)

            // Get the file descriptor for the raw resource
            val afd = context.resources.openRawResourceFd(resId)
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns.
            afd.close()

            setOnPreparedListener {
                start()
            }
            // Releasing on completion leaves the field null until the next loop run creates a new
            // player.
            setOnCompletionListener {
                stopSound()
            }
            // Preparation runs asynchronously, so playback begins only when the prepared listener
            // calls start.
            prepareAsync()
        }
    }

    private fun playSound(uri: Uri) {
        // Here the volume is read from a fresh AudioManager taken from the context, not the one
        // passed to the constructor.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)
        val desiredVolume = currentVolume.toFloat() / maxVolume.toFloat()

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_RING)
            setVolume(desiredVolume, desiredVolume)
            setDataSource(context, uri)
            setOnPreparedListener {
                start()
            }
            setOnCompletionListener {
                stopSound()
            }
            prepareAsync()
        }
    }

    private fun stopSound() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the field makes later stop or release calls do nothing until a new sound
        // starts.
        mediaPlayer = null  // Ensure the MediaPlayer instance is set to null
    }
}
