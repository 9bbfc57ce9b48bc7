// Plain stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves:
// an ImageView as the layouts and FragmentImageGalleryBinding use it, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
