// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

/** One video frame: its size and capture time. */
public class VideoFrame {

    private final int width;
    private final int height;
    private final long timestampNs;

    public VideoFrame(int width, int height, long timestampNs) {
        this.width = width;
        this.height = height;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return width;
    }

    public int getRotatedHeight() {
        return height;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
