package dalvirex.wewe.utils.helper

import android.view.View

/**
 * True when the screen point (raw coordinates) falls within the view's bounds on screen.
 */
fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]
    // The comparisons are strict, so a point exactly on an edge counts as outside. For a view at x
    // 100 and 50 px wide, only 100 < x < 150 is inside.
    return x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height
}
