package dalvirex.wewe.data.network.webRTC

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * An SdpObserver that does nothing, so callers override only the results they need.
 */
open class EasySdpObserver : SdpObserver {
    override fun onCreateSuccess(description: SessionDescription?) {}

    override fun onSetSuccess() {}

    override fun onCreateFailure(error: String?) {}

    override fun onSetFailure(error: String?) {}
}
