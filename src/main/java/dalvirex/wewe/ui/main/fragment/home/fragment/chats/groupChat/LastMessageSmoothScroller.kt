/*
 * A smooth scroller for the message list that brings the target item's end to the list's end and
 * moves at half the default speed.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class LastMessageSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // When scrolling vertically, the target's bottom edge lines up with the list's bottom
        // edge.
        return LinearSmoothScroller.SNAP_TO_END
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val defaultMsPerPixel = super.calculateSpeedPerPixel(displayMetrics)
        val doubledMsPerPixel = defaultMsPerPixel * 2  // Twice the time per pixel, i.e. half the speed
        return doubledMsPerPixel
    }
}
