package dalvirex.wewe.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard opening and closing, judged from how much of the window's height the
 * visible frame loses.
 */
class KeyboardUtils private constructor(activity: Activity, private val listener: SoftKeyboardToggleListener) {

    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    private val rootView: View = activity.window.decorView.rootView
    private var prevVisible: Boolean? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val heightDiff = rootView.height - rect.height()
        // More than a seventh of the screen hidden is taken as the keyboard, not the system bars.
        val isVisible = heightDiff > rootView.height / 7
        if (prevVisible != isVisible) {
            prevVisible = isVisible
            listener.onToggleSoftKeyboard(isVisible)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Stops the reports; a screen calls it when its view goes, so the listener does not outlive it. */
    fun remove() = rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

    companion object {
        fun addKeyboardToggleListener(activity: Activity, listener: SoftKeyboardToggleListener) =
            KeyboardUtils(activity, listener)
    }
}
