// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** What a video track feeds (a renderer); no frames reach it here. */
public interface VideoSink {
}
