// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** Receives the frames of the video tracks it is added to. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
