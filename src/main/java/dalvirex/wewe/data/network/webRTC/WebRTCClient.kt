package dalvirex.wewe.data.network.webRTC

import android.content.Context

import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

import dalvirex.wewe.data.network.socet.IceCandidateSocket
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.utils.DEFAULT_TURN_LOGIN
import dalvirex.wewe.utils.DEFAULT_TURN_PASSWORD

/**
 * One call's peer connection with the local camera and microphone. Local ICE candidates go out
 * through the socket; the remote video track is handed to the listener set by the call screen.
 */
class WebRTCClient(
    context: Context,
    private val webSocketClient: WebSocketClient,
    private val sessionRepository: MobileApiSessionRepository
) {
    val eglBase: EglBase = EglBase.create()

    private val peerConnectionFactory = PeerConnectionFactory()
    private val videoCapturer: CameraVideoCapturer? = createCameraCapturer(Camera2Enumerator(context))
    private val surfaceTextureHelper: SurfaceTextureHelper? =
        videoCapturer?.let { SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext) }
    private val videoSource: VideoSource? =
        videoCapturer?.let { peerConnectionFactory.createVideoSource(it.isScreencast) }

    // Null when the device has no camera.
    val localVideoTrack: VideoTrack? =
        videoSource?.let { peerConnectionFactory.createVideoTrack(LOCAL_VIDEO_TRACK_ID, it) }
    private val localAudioTrack: AudioTrack = peerConnectionFactory.createAudioTrack(LOCAL_AUDIO_TRACK_ID)

    private var onRemoteTrackListener: ((String, VideoTrack) -> Unit)? = null

    private val peerConnection: PeerConnection = peerConnectionFactory.createPeerConnection(
        iceServers(),
        object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) {
                webSocketClient.relayIce(
                    IceCandidateSocket(
                        candidate.sdpMid,
                        candidate.sdpMLineIndex,
                        candidate.sdp,
                        usernameFragment(candidate.sdp)
                    )
                )
            }

            override fun onAddStream(stream: MediaStream) {
                stream.videoTracks.firstOrNull()?.let { track ->
                    onRemoteTrackListener?.invoke(stream.id, track)
                }
            }
        }
    )

    init {
        videoCapturer?.initialize(surfaceTextureHelper, context, videoSource?.capturerObserver)
        videoCapturer?.startCapture(1280, 720, 30)
        peerConnection.addTrack(localAudioTrack, listOf(LOCAL_STREAM_ID))
        localVideoTrack?.let { peerConnection.addTrack(it, listOf(LOCAL_STREAM_ID)) }
    }

    /**
     * The TURN server of the stored server info, with the user's TURN login and password.
     */
    private fun iceServers(): List<PeerConnection.IceServer> {
        val turnUrl = sessionRepository.getServerInfo()?.turnUrl?.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        val session = sessionRepository.loadSessionInfo()
        return listOf(
            PeerConnection.IceServer(
                turnUrl,
                session.login() ?: DEFAULT_TURN_LOGIN,
                session.turnPassword() ?: DEFAULT_TURN_PASSWORD
            )
        )
    }

    private fun createCameraCapturer(enumerator: Camera2Enumerator): CameraVideoCapturer? {
        val deviceName = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
            ?: enumerator.deviceNames.firstOrNull()
        return deviceName?.let { enumerator.createCapturer(it) }
    }

    // The candidate line carries its ICE username fragment after "ufrag".
    private fun usernameFragment(candidate: String): String {
        val parts = candidate.split(" ")
        val index = parts.indexOf("ufrag")
        return if (index >= 0 && index + 1 < parts.size) parts[index + 1] else ""
    }

    fun createOffer(observer: SdpObserver) {
        peerConnection.createOffer(observer)
    }

    fun createAnswer(observer: SdpObserver) {
        peerConnection.createAnswer(observer)
    }

    fun setLocalDescription(sessionDescription: SessionDescription, observer: SdpObserver) {
        peerConnection.setLocalDescription(observer, sessionDescription)
    }

    fun setRemoteDescription(sessionDescription: SessionDescription, observer: SdpObserver) {
        peerConnection.setRemoteDescription(observer, sessionDescription)
    }

    fun addIceCandidate(iceCandidate: IceCandidateSocket) {
        peerConnection.addIceCandidate(
            IceCandidate(iceCandidate.sdpMid, iceCandidate.sdpMLineIndex, iceCandidate.candidate)
        )
    }

    fun toggleAudio(isEnabled: Boolean) {
        localAudioTrack.setEnabled(isEnabled)
    }

    fun toggleVideo(isEnabled: Boolean) {
        localVideoTrack?.setEnabled(isEnabled)
    }

    fun switchCamera() {
        videoCapturer?.switchCamera(null)
    }

    fun setOnRemoteTrackListener(listener: (String, VideoTrack) -> Unit) {
        onRemoteTrackListener = listener
    }

    fun displayRemoteVideo(videoTrack: VideoTrack, surfaceViewRenderer: SurfaceViewRenderer) {
        videoTrack.addSink(surfaceViewRenderer)
    }

    fun close() {
        peerConnection.close()
        videoCapturer?.stopCapture()
        videoCapturer?.dispose()
        peerConnection.dispose()
        localVideoTrack?.dispose()
        localAudioTrack.dispose()
        videoSource?.dispose()
        surfaceTextureHelper?.dispose()
        peerConnectionFactory.dispose()
        eglBase.release()
    }

    private companion object {
        const val LOCAL_STREAM_ID = "local_stream"
        const val LOCAL_VIDEO_TRACK_ID = "local_video_track"
        const val LOCAL_AUDIO_TRACK_ID = "local_audio_track"
    }
}
