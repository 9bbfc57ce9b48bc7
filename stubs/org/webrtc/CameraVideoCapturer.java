// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** A camera that captures while started and can switch to the device's other camera. */
public class CameraVideoCapturer {

    /** Told how a switch went (the app passes none). */
    public interface CameraSwitchHandler {
    }

    private final Camera2Enumerator enumerator;
    private String deviceName;
    private boolean capturing;

    CameraVideoCapturer(Camera2Enumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    public void startCapture(int width, int height, int framerate) {
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public void switchCamera(CameraSwitchHandler switchHandler) {
        if (!capturing) return;
        for (String name : enumerator.getDeviceNames()) {
            if (!name.equals(deviceName)) {
                deviceName = name;
                break;
            }
        }
    }

    public void dispose() {
        capturing = false;
    }
}
