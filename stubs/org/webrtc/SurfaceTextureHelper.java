// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** The thread and texture a camera hands its frames through; no frames flow here. */
public class SurfaceTextureHelper {

    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        // Never null here, unlike the library's.
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
