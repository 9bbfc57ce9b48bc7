// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/**
 * RendererEvents declares no methods here, unlike the library's.
 */
public class RendererCommon {

    /** Told about a renderer's frames (the app passes none). */
    public interface RendererEvents {
    }
}
