// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

import java.util.List;

/** Makes peer connections and local tracks. */
public class PeerConnectionFactory {

    /**
     * ICE servers are ignored, unlike the library.
     */
    public PeerConnection createPeerConnection(
            List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public AudioTrack createAudioTrack(String id) {
        return new AudioTrack(id);
    }

    public void dispose() {
    }
}
