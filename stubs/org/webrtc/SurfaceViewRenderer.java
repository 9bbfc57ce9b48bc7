// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** A view that shows the frames of the video tracks it is added to as a sink. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private int frameWidth;
    private int frameHeight;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Frames are drawn only once the renderer has its rendering context.
        if (sharedContext == null) return;
        boolean first = frameWidth == 0 && frameHeight == 0;
        boolean resized = frame.getRotatedWidth() != frameWidth || frame.getRotatedHeight() != frameHeight;
        frameWidth = frame.getRotatedWidth();
        frameHeight = frame.getRotatedHeight();
        if (rendererEvents != null) {
            if (first) rendererEvents.onFirstFrameRendered();
            if (resized) rendererEvents.onFrameResolutionChanged(frameWidth, frameHeight, 0);
        }
    }
}
