// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** Receives a capturer's frames (a video source's side); no frames flow here. */
public interface CapturerObserver {
}
