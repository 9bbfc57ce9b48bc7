// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** A camera: started, stopped and switched by the app; no frames flow here. */
public class CameraVideoCapturer {

    /** Told how a switch went (the app passes none). */
    public interface CameraSwitchHandler {
    }

    CameraVideoCapturer() {
    }

    public void initialize(
            SurfaceTextureHelper surfaceTextureHelper,
            android.content.Context applicationContext,
            CapturerObserver capturerObserver) {
    }

    public boolean isScreencast() {
        return false;
    }

    public void startCapture(int width, int height, int framerate) {
    }

    public void stopCapture() {
    }

    /** With no frames to carry, a switch changes nothing that can be seen here. */
    public void switchCamera(CameraSwitchHandler switchHandler) {
    }

    public void dispose() {
    }
}
