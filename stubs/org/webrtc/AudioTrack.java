// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }
}
