// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

import android.content.Context;

/** Lists the device's cameras: here one front and one back camera. */
public class Camera2Enumerator {

    private static final String FRONT = "1";
    private static final String BACK = "0";

    public Camera2Enumerator(Context context) {
    }

    public String[] getDeviceNames() {
        return new String[]{BACK, FRONT};
    }

    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    /**
     * The name is ignored here; WebRTC opens that camera.
     */
    public CameraVideoCapturer createCapturer(String deviceName) {
        return new CameraVideoCapturer();
    }
}
