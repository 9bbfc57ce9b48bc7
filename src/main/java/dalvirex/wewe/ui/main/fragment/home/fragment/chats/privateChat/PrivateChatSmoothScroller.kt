/*
 * Smooth-scrolls a RecyclerView so the target item aligns with the list's bottom edge, at half the
 * default speed, because doubling the milliseconds per pixel halves the speed.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class PrivateChatSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return super.calculateSpeedPerPixel(displayMetrics) * 2

    }
}
