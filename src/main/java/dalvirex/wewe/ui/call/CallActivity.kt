/*
 * Runs the call screen for outgoing and incoming audio or video calls. It takes the shared
 * CallViewModel, or creates one, connects the WebRTC client and the socket observers, and moves
 * the layout through searching (sonar), ringing, connecting and in-call states. onCreate fixes the
 * order: it clears pending timeouts, resolves the view model before giving it the WebRTC client,
 * registers observers, then parses the intent and picks the first UI. Main-looper handlers run the
 * answer and connection timeouts, the sonar count-up while dialling, and the call-duration timer
 * that starts once setWebRTC reports true.
 */
package dalvirex.wewe.ui.call

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.VideoTrack
import dalvirex.wewe.R
import dalvirex.wewe.data.network.socet.CallRoomId
import dalvirex.wewe.data.network.webRTC.WebRTCClient
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.databinding.ActivityCallBinding
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.call.model.PushType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.utils.ANSWER_TIMEOUT
import dalvirex.wewe.utils.CONNECTION_TIMEOUT
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.manager.CallRingtoneManager
import dalvirex.wewe.utils.service.call.CallService

class CallActivity : AppCompatActivity() {

    private val callRingtoneManager: CallRingtoneManager by inject()
    private val callRepository: CallRepository by inject()
    private val webRTCClient: WebRTCClient by inject()
    private val audioManager: AudioManager by inject()

    /**
     * Assigned in onCreate before any view is touched.
     */
    lateinit var binding: ActivityCallBinding
    /**
     * Pushed to the WebRTC client through toggleAudio, and mirrored by the micro icon.
     */
    private var isMicroOn = true
    /**
     * Drives the camera icon, the visibility of the local preview, and toggleVideo.
     */
    private var isCameraOn = false
    /**
     * Tracks the speakerphone state and selects the audio icon; the camera button and startCall
     * force it to true when video is on.
     */
    private var isDynamicOn = false
    /**
     * Set only when the intent carries a non-empty call_room_id; onDestroy closes the view model's
     * socket only in that case.
     */
    private var isCallFromPush = false
    /**
     * Reuses the view model held by CallRepository; when it is null, checkViewModel creates one
     * through Koin and initialises its socket.
     */
    private var callViewModel: CallViewModel? = callRepository.callViewModel
    /**
     * The remote track, stored by the remote track listener; a tap swap of the renderers needs it
     * to be non-null.
     */
    private var videoTrack: VideoTrack? = null
    /**
     * True while the local track renders into localVideoView and the remote track into
     * remoteVideoView; each tap swap flips it.
     */
    private var isLocalInLocalView = true

    // Время до закрытия при входящем
    private val answerTimeOut = Handler(Looper.getMainLooper())

    // Время до закрытия под конец гудка(в режиме звонка)
    private val connectionTimeOut = Handler(Looper.getMainLooper())

    /**
     * Offset from the view's origin to the finger at ACTION_DOWN, so the grab point stays under
     * the finger. For example, view.x 100 and rawX 130 give dX -30; a move to rawX 200 then places
     * the view at 170.
     */
    private var dX = 0f
    private var dY = 0f

    /**
     * Time of the last ACTION_DOWN; an ACTION_UP within 200 ms of it counts as a tap.
     */
    private var lastTouchDown: Long = 0
    /**
     * Display size in pixels, filled by setMaxZoneToMove and used to clamp the draggable video
     * container.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent
        binding = ActivityCallBinding.inflate(layoutInflater)
        // Clears any timeout callbacks still queued on the handlers before new ones are posted
        // below.
        stopRunnable()
        // Must run before setNewWebRTC, because callViewModel can still be null here.
        checkViewModel()
        callViewModel?.setNewWebRTC(webRTCClient)
        setContentView(binding.root)
        setFlag()
        setListener()
        observe()
        // Socket watchers are registered before parseIntent, which calls join() right away for
        // PUSH launches.
        addWatcher()
        parseIntent()
        setCallSettings(binding)
        // Only the incoming side gets the answer timeout; endCallRunnable then leaves if the call
        // never became active.
        if (!isCall()) {
            answerTimeOut.postDelayed(endCallRunnable, ANSWER_TIMEOUT)
            setSettingForCallType()
        }
        // Handles a busy result already present on the view model, without waiting for the
        // observer.
        if (callViewModel?.busyCall?.value != null) closeBusy(this)
    }

    /**
     * Shows the call-type label with a video or phone icon; onCreate calls it only on the incoming
     * path.
     */
    private fun setSettingForCallType() {
        binding.tvCallType.visible()
        if (callViewModel?.isVideoCall == true) {
            binding.tvCallType.text = getString(R.string.tv_video_call)
            binding.tvCallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@CallActivity,
                    R.drawable.ic_video_camera_white
                ), null, null, null
            )
        } else {
            binding.tvCallType.text = getString(R.string.tv_audio_call)
            binding.tvCallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@CallActivity,
                    R.drawable.ic_phone_call_white
                ), null, null, null
            )
        }
    }
    /**
     * busyCall is reset to null first, so the busyCall observer, which reacts only to non-null
     * values, does not repeat this for the same event. The busy tone then plays, the name is shown
     * in place of the timer, and the screen leaves after 1.5 seconds.
     */
    private fun closeBusy(activity: CallActivity) {
        activity.callViewModel?.busyCall?.value = null
        activity.callRingtoneManager.stopSonar()
        activity.callRingtoneManager.startBusy()
        activity.binding.tvSearch.text = activity.getString(R.string.busy)
        activity.binding.tvName.visible()
        activity.binding.tvTimer.gone()
        activity.binding.tvName.text = activity.callViewModel?.userName
        Handler(Looper.getMainLooper()).postDelayed({ activity.onBack() }, 1500L)
    }

    /**
     * Leaves through the activity's back handling; onDestroy then calls closeCall if endCall has
     * not already run.
     */
    private fun onBack() {
        this.onBackPressed()
    }

    /**
     * A null view model counts as not video.
     */
    private fun isVideo(): Boolean {
        return callViewModel?.isVideo() == true
    }

    /**
     * Registers the view model's socket-event observers; nothing is registered while callViewModel
     * is null.
     */
    private fun addWatcher() {
        this.callViewModel?.apply {
            addIceCandidateObserveWebSocketEventObserver()
            addIncomingObserveWebSocketEventObserver()
            addOfferObserveWebSocketEventObserver()
            addCallObserveWebSocketEventObserver()
            addCallEachOtherObserveWebSocketEventObserver()
            addJoinObserveWebSocketEventObserver()
            addFailObserveWebSocketEventObserver()
            addReConnectToCallObserveWebSocketEventObserver()
        }
    }

    private fun parseIntent() {
        // When the extra is missing, pushType defaults to FULL, which is the only value that plays
        // the ringtone in initUI.
        val pushType: Int = intent.getIntExtra("wewe_call_type", PushType.FULL.type)
        val roomId: String? = intent.getStringExtra("call_room_id")
        // A non-empty call_room_id means a launch from a push, so the running CallService is
        // stopped and the room is taken from the JSON.
        if (!roomId.isNullOrEmpty()) {
            stopService(Intent(this, CallService::class.java))
            isCallFromPush = true
            val room: CallRoomId? = Gson().fromJson(roomId, CallRoomId::class.java)
            callViewModel?.apply {
                // A null room leaves roomID empty and friendId at -1.
                this.roomID = room?.room ?: ""
                this.room = room
                friendId = room?.user?.id?.toInt() ?: -1
            }
            binding.tvName.text = callViewModel?.room?.user?.nickname ?: ""
            // For PUSH the screen skips ringing, goes straight to the connecting state and joins
            // the room.
            when (pushType) {
                PushType.PUSH.type -> {
                    callFromPush()
                    callViewModel?.join()
                }
            }
            // Removed so that reading the same intent again does not repeat the join.
            intent.removeExtra("call_room_id")
        }
        // For example, a PUSH launch passes false, so initUI starts no ringtone.
        initUI(pushType == PushType.FULL.type)
    }

    /**
     * Sets the layout from isVideo and hides the answer and reject buttons, since the join happens
     * without user action.
     */
    private fun callFromPush() {
        updateUI(isCameraOn = isVideo())
        binding.llIncomingCallAction.invisible()
        connectionCall(binding)
    }

    /**
     * A Koin viewModel is created only when the repository has none; its socket is initialised
     * here because no earlier owner did it.
     */
    private fun checkViewModel() {
        if (callViewModel == null) {
            val viewModel: CallViewModel by viewModel()
            callViewModel = viewModel
            callViewModel?.initSocket()
        }
    }

    private fun stopAllSounds() {
        callRingtoneManager.stopSonar()
        callRingtoneManager.stopRingtone()
        callRingtoneManager.stopBeep()
    }

    /**
     * Turns on the speakerphone by default for video calls. The window flags let the screen show
     * over the lock screen, wake and stay on, and go fullscreen. FLAG_LAYOUT_NO_LIMITS lets the
     * layout extend past the screen edges.
     */
    private fun setFlag() {
        audioManager.isSpeakerphoneOn = isVideo()
        window.apply {
            addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    private fun observe() {
        callViewModel?.apply {

            addEndCallObserveWebSocketEventObserver()
            addCallStartedObserveWebSocketEventObserver()

            // running makes startCall, with its timer and sound stop, run only on the first true
            // value. webRTC() and updateUI run on every true value.
            setWebRTC.observe(this@CallActivity) {
                if (it == true) {
                    if (!running) startCall(binding)
                    running = true
                    webRTC()
                    updateUI(isVideo())
                }
            }

            endCall.observe(this@CallActivity) {
                if (it == true) {
                    finish()
                }
            }
            // Resets the reconnect flag only; no UI change follows.
            reconnect.observe(this@CallActivity) {
                if (it == true) {
                    reconnect.value = false
                }
            }
            busyCall.observe(this@CallActivity) {
                if (it != null) closeBusy(this@CallActivity)
            }
            // Fires when the other side is in the room. It ends the sonar stage and its count-up,
            // plays a beep for the caller, and swaps the connection timeout for the answer
            // timeout. The inRoom value is reset so one event is handled once.
            inRoom.observe(this@CallActivity) {
                if (it == true) {
                    inRoom.value = false
                    binding.ivSonar.gone()
                    callRingtoneManager.stopSonar()
                    binding.tvTimer.gone()
                    handler.removeCallbacks(timerSonarRunnable)
                    if (this@CallActivity.isCall()) callRingtoneManager.startBeep()
                    // Set before endSonarRunnable is removed, so that a copy already queued still
                    // does nothing.
                    isSonarStop = true
                    connectionTimeOut.removeCallbacks(endSonarRunnable)
                    answerTimeOut.postDelayed(endCallRunnable, ANSWER_TIMEOUT)
                }
            }
        }
    }

    private var isSonarStop = false
    /**
     * Does nothing once the call is active. The caller ends with ANSWER_TIMEOUT; the callee leaves
     * after 1 second through onBack, and onDestroy then runs closeCall.
     */
    private val endCallRunnable: Runnable = Runnable {
        if (callViewModel?.isCallActive == false) {
            if (isCall()) {
                endCall(CloseCallType.ANSWER_TIMEOUT)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ onBack() }, 1000L)
            }
        }
    }

    /**
     * Ends the call with CONNECTION_TIMEOUT unless inRoom has already stopped the sonar.
     */
    private val endSonarRunnable: Runnable = Runnable {
        if (!isSonarStop) endCall(CloseCallType.CONNECTION_TIMEOUT)
    }

    /**
     * The parameter only toggles the info text, avatar and remote view. The local preview and its
     * container follow the field this.isCameraOn or isVideo(), so an audio call with the camera
     * switched on still shows the preview.
     */
    private fun updateUI(isCameraOn: Boolean) {
        if (isCameraOn) {
            binding.tvWeWeInfo.invisible()
            binding.ivAvatar.gone()
            binding.remoteVideoView.visible()
        } else {
            binding.tvWeWeInfo.visible()
        }
        binding.localVideoView.visibleIf(this.isCameraOn || isVideo())
        binding.videoContainer.visibleIf(this.isCameraOn || isVideo())
    }

    private fun setListener() {
        binding.apply {
            // closeCall picks END_CALL or CANCELLED depending on whether the duration timer has
            // run.
            ivEndCall.setOnClickListener {
                closeCall()
            }
            ivIncomingEndCall.setOnClickListener {
                endCall(CloseCallType.REJECTED)
            }
            // Each new remote track replaces videoTrack and is rendered into remoteVideoView.
            webRTCClient.setOnRemoteTrackListener { _, track ->
                videoTrack = track
                webRTCClient.displayRemoteVideo(
                    videoTrack = track,
                    surfaceViewRenderer = remoteVideoView
                )
            }
            // Accepting the call stops the ringtone, joins the room, swaps the incoming button row
            // for the call controls, and shows the connecting state.
            ivIncomingStartCall.setOnClickListener {
                tvCallType.gone()
                callRingtoneManager.stopRingtone()
                callViewModel?.join()
                llIncomingCallAction.invisible()
                llCallAction.visible()
                tvIncomingCall.gone()
                connectionCall(this@CallActivity.binding)
            }
            ivCamera.setOnClickListener {
                isCameraOn = !isCameraOn
                setVideoIcon(binding = this@CallActivity.binding)
                // Turning the camera on also sets isDynamicOn to true and refreshes its icon;
                // turning it off leaves isDynamicOn as it is.
                if (isCameraOn) {
                    isDynamicOn = true
                    setAudioIcon(binding = this@CallActivity.binding)
                }
                updateUI(isCameraOn)
                localVideoView.visibleIf(isCameraOn)
                videoContainer.visibleIf(isCameraOn)
                callViewModel?.webRTCClient?.toggleVideo(isCameraOn)
            }
            ivAudio.setOnClickListener {
                isDynamicOn = !isDynamicOn
                setAudioIcon(binding = this@CallActivity.binding)
                // The speakerphone follows isDynamicOn directly.
                audioManager.isSpeakerphoneOn = isDynamicOn
            }
            ivMicro.setOnClickListener {
                isMicroOn = !isMicroOn
                ivMicro.setImageResource(
                    if (isMicroOn) R.drawable.ic_micro
                    else R.drawable.ic_micro_disable
                )
                callViewModel?.webRTCClient?.toggleAudio(isMicroOn)
            }
            ivSwitchCamera.setOnClickListener {
                callViewModel?.webRTCClient?.switchCamera()
            }
        }
    }

    /**
     * Seconds counted during the sonar stage; this counter is separate from the call-duration
     * seconds.
     */
    var secondsElapsed = 0

    /**
     * Writes mm:ss and reposts itself every second on handler until inRoom or onDestroy removes
     * it. For example, 75 shows 01:15; minutes are not wrapped into hours, so 3700 shows 61:40.
     */
    private val timerSonarRunnable: Runnable = object : Runnable {
        override fun run() {
            val minutes = secondsElapsed / 60
            val seconds = secondsElapsed % 60
            val timeFormatted = String.format("%02d:%02d", minutes, seconds)
            binding.tvTimer.text = timeFormatted
            secondsElapsed++
            handler.postDelayed(this, 1000L)
        }
    }

    private fun closeCall() {
        // The duration timer's first tick runs at once and sets seconds to 1, so any call that
        // reached startCall ends as END_CALL; before that it ends as CANCELLED.
        if (seconds > 0) endCall(CloseCallType.END_CALL)
        else endCall(CloseCallType.CANCELLED)
    }

    private fun endCall(type: CloseCallType) {
        // Set first so that onDestroy, which finish() triggers, does not call closeCall a second
        // time.
        isCallClosed = true
        callViewModel?.apply {
            endCall(type)
            update.value = true
            updateAfterCall = true
            stopService(Intent(this@CallActivity, CallService::class.java))
        }
        finish()
    }

    /**
     * True takes the outgoing path (sonar, connection timeout, beep); false takes the incoming
     * path (ringtone, answer timeout). A null view model gives false.
     */
    fun isCall(): Boolean {
        return callViewModel?.isCall ?: false
    }

    private fun initUI(isRingtone: Boolean) {
        // Screen bounds are read here, before any drag of the video container.
        setMaxZoneToMove()
        setFullScreen()
        if (isCall()) {
            callRingtoneManager.startSonar()
            binding.llIncomingCallAction.invisible()
            binding.llCallAction.visible()
            searchCall(binding)
            // The caller gets CONNECTION_TIMEOUT to reach the room, or endSonarRunnable ends the
            // call.
            connectionTimeOut.postDelayed(endSonarRunnable, CONNECTION_TIMEOUT)
        } else if (isRingtone) {
            callRingtoneManager.startRingtone()
        }
        binding.tvName.text = callViewModel?.room?.user?.nickname
            ?: ""

        // An avatar value that contains "http" is loaded as it stands, and any other value is
        // appended to a fixed host. Memory and disk caches are both bypassed, and the colour
        // filter is cleared so the photo is not tinted.
        if (callViewModel?.room?.user?.avatar?.isNotEmpty() == true) {
            Glide.with(binding.ivAvatar.context)
                .load(
                    if (callViewModel?.room?.user?.avatar?.contains("http") == true)
                        callViewModel?.room?.user?.avatar
                    else
                        "https://global-api.example" + callViewModel?.room?.user?.avatar
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAvatar)
            binding.ivAvatar.colorFilter = null
        } else {
            // Without an avatar, the placeholder is tinted with a colour derived from the
            // nickname, or from "abc" when the nickname is null.
            binding.ivAvatar.setColorFilter(
                PorterDuffColorFilter(
                    ColorHelper.stringToRgb(callViewModel?.room?.user?.nickname ?: "abc"),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
        if (isVideo()) {
            binding.ivAvatar.gone()
        }
    }

    /**
     * Shows the dialling state and starts the sonar count-up, whose first tick runs at once.
     */
    private fun searchCall(binding: ActivityCallBinding) {
        binding.tvSearch.visible()
        binding.tvTimer.visible()
        binding.ivSonar.visible()
        binding.ivAvatar.visible()
        binding.ivSwitchCamera.gone()
        handler.post(timerSonarRunnable)
    }

    /**
     * The connecting state, shown after accepting or after a push join, until startCall hides
     * tvConnection.
     */
    private fun connectionCall(binding: ActivityCallBinding) {
        binding.tvSearch.gone()
        binding.ivSonar.gone()
        binding.tvIncomingCall.gone()
        binding.tvConnection.visible()
        binding.ivAvatar.visible()
        binding.llCallAction.visible()
    }

    /**
     * Call duration in seconds, advanced by startTimer; closeCall reads it to choose the close
     * type.
     */
    private var seconds = 0
    private var running = false
    private var isCallClosed = false

    private val handlerCallDurationTimer = Handler(Looper.getMainLooper())

    /**
     * Runs once per activity, guarded by running. The caller takes the camera state from
     * isVideoCall, and the callee from the room's callType. The speakerphone follows isDynamicOn,
     * which is on for video calls or whenever the camera starts on.
     */
    private fun startCall(binding: ActivityCallBinding) {
        binding.tvConnection.gone()
        binding.tvSearch.gone()
        binding.ivSonar.gone()
        binding.tvTimer.visible()
        startTimer()
        stopAllSounds()
        isDynamicOn = isVideo()
        isCameraOn = if (isCall()) {
            callViewModel?.isVideoCall == true
        } else {
            callViewModel?.room?.callType == CallType.VIDEO.type
        }
        setVideoIcon(binding)
        if (isCameraOn) {
            isDynamicOn = true
            setAudioIcon(binding)
        }
        updateUI(isCameraOn)
        binding.localVideoView.visibleIf(isCameraOn)
        binding.videoContainer.visibleIf(isCameraOn)
        callViewModel?.webRTCClient?.toggleVideo(isCameraOn)
        audioManager.isSpeakerphoneOn = isDynamicOn
        if (isVideo()) {
            binding.ivSwitchCamera.visible()
            binding.ivAvatar.gone()
        } else {
            binding.ivSwitchCamera.gone()
            binding.ivAvatar.visible()
        }
    }

    /**
     * The first post runs at once, shows 00:00 and sets seconds to 1. Later ticks come every
     * second; for example 125 shows 02:05 and 3725 shows 1:02:05. onDestroy clears every post with
     * removeCallbacksAndMessages(null).
     */
    private fun startTimer() {
        binding.tvCallType.gone()
        callRingtoneManager.stopBeep()
        handlerCallDurationTimer.post(object : Runnable {
            override fun run() {
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val secs = seconds % 60
                val time = if (hours > 0) {
                    String.format("%d:%02d:%02d", hours, minutes, secs)
                } else {
                    String.format("%02d:%02d", minutes, secs)
                }
                binding.tvTimer.text = time
                seconds++
                handlerCallDurationTimer.postDelayed(this, 1000L)
            }
        })
    }

    private fun setMaxZoneToMove() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
    }

    /**
     * On API 30 and up, the status and navigation bars are hidden and a swipe shows them briefly;
     * older versions use FLAG_FULLSCREEN.
     */
    private fun setFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /**
     * Initialises the renderers, attaches the local track and installs the drag and tap handling.
     * This runs on every true setWebRTC value, and any exception inside it is caught and ignored.
     */
    private fun webRTC(){
        try {
            callViewModel?.webRTCClient?.apply {
                setMoveRemoteVideoView(
                    binding = binding,
                    localVideoTrack = videoTrack(binding = binding, webRTCClient = this)
                )
            }
        } catch (_: Exception) { }
    }

    private fun videoTrack(
        binding: ActivityCallBinding,
        webRTCClient: WebRTCClient
    ): VideoTrack?{
        // Both renderers share the client's EGL context and must be initialised before any track
        // sink is attached to them.
        binding.localVideoView.init(
            webRTCClient.eglBase.eglBaseContext,
            null
        )
        binding.remoteVideoView.init(
            webRTCClient.eglBase.eglBaseContext,
            null
        )
        // May be null; then no local sink is added, and the tap swap only moves the remote track
        // between views.
        val localVideoTrack = webRTCClient.localVideoTrack
        localVideoTrack?.addSink(binding.localVideoView)
        webRTCClient.toggleVideo(isVideo())
        setCallSettings(binding = binding)
        return localVideoTrack
    }

    /**
     * An audio call forces the speakerphone and camera flags off. The icons and the client's audio
     * and video states are then set from the current flags.
     */
    private fun setCallSettings(binding: ActivityCallBinding) {
        if (!isVideo()) {
            isDynamicOn = false
            isCameraOn = false
        }
        setVideoIcon(binding)
        setAudioIcon(binding)
        callViewModel?.webRTCClient?.toggleAudio(isMicroOn)
        callViewModel?.webRTCClient?.toggleVideo(isCameraOn)
    }

    private fun setAudioIcon(binding: ActivityCallBinding) {
        binding.ivAudio.setImageResource(
            if (isDynamicOn) R.drawable.ic_audio
            else R.drawable.ic_audio_disable
        )
    }

    private fun setVideoIcon(binding: ActivityCallBinding) {
        binding.ivCamera.setImageResource(
            if (isCameraOn) R.drawable.ic_call_camera
            else R.drawable.ic_call_camera_disable
        )
    }

    /**
     * Drags clamp the container inside the screen. For example, a width of 1080 with a 300 px
     * container limits x to 0..780. A tap under 200 ms swaps which view shows the local and remote
     * tracks, and only while a remote track exists.
     */
    private fun setMoveRemoteVideoView(binding: ActivityCallBinding, localVideoTrack: VideoTrack?) {
        binding.videoContainer.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Remember where we started
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    lastTouchDown = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    var newX: Float = event.rawX + dX
                    var newY: Float = event.rawY + dY

                    // Ensure the view stays within screen bounds
                    newX = newX.coerceIn(0f, (screenWidth - binding.videoContainer.width).toFloat())
                    newY = newY.coerceIn(0f, (screenHeight - binding.videoContainer.height).toFloat())

                    view.animate().x(newX).y(newY).setDuration(0).start()
                }

                MotionEvent.ACTION_UP -> {
                    // Measured from ACTION_DOWN, so a short drag that ends within 200 ms also
                    // counts as a tap.
                    if (System.currentTimeMillis() - lastTouchDown < 200) { // Single tap detected
                        videoTrack?.let {
                            if (isLocalInLocalView) {
                                // Remove the sink before assigning it to a new view
                                localVideoTrack?.removeSink(binding.remoteVideoView)
                                it.removeSink(binding.localVideoView)
                                localVideoTrack?.addSink(binding.localVideoView)
                                it.addSink(binding.remoteVideoView)
                            } else {
                                // Remove the sink before assigning it to a new view
                                localVideoTrack?.removeSink(binding.localVideoView)
                                it.removeSink(binding.remoteVideoView)
                                localVideoTrack?.addSink(binding.remoteVideoView)
                                it.addSink(
                                    binding.localVideoView
                                )
                            }
                            // Flipped only after both sinks are moved, so the next tap reverses
                            // exactly this swap.
                            isLocalInLocalView = !isLocalInLocalView
                        }
                    }
                }

                else -> return@setOnTouchListener false
            }
            // DOWN, MOVE and UP are consumed; other actions return false from the else branch.
            true
        }
    }

    /**
     * Stops every sound and timeout and ends the call unless endCall already did. It then releases
     * both renderers, closes the socket only for push launches, and stops the sonar and duration
     * timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        callRingtoneManager.stopRingtone()
        callRingtoneManager.stopBeep()
        callRingtoneManager.stopSonar()
        stopRunnable()
        // closeCall runs only if this screen has not already ended the call.
        if (!isCallClosed) closeCall()
        binding.localVideoView.release()
        binding.remoteVideoView.release()
        if (isCallFromPush) callViewModel?.closeSocket()
        handler.removeCallbacks(timerSonarRunnable)
        handlerCallDurationTimer.removeCallbacksAndMessages(null)
    }

    /**
     * Removes only the two timeout runnables; the sonar and duration timers are stopped elsewhere.
     */
    private fun stopRunnable() {
        answerTimeOut.removeCallbacks(endCallRunnable)
        connectionTimeOut.removeCallbacks(endSonarRunnable)
    }

    /**
     * Main-looper handler shared by the sonar count-up, in searchCall, the inRoom observer and
     * onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

}
