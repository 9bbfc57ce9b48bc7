/*
 * Relays lifecycle start and stop events to a listener as foreground and background callbacks; it
 * keeps no state and does nothing until added to a lifecycle.
 */
package dalvirex.wewe.ui.aplication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver (private val listener: AppLifecycleListener) : LifecycleObserver {

    /**
     * Stop maps to background, so the listener hears it each time the observed lifecycle stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        listener.onAppBackgrounded()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Throws(InterruptedException::class)
    fun onForeground() {
        listener.onAppForegrounded()
    }

    interface AppLifecycleListener {
        fun onAppBackgrounded()
        @Throws(InterruptedException::class)
        fun onAppForegrounded()
    }
}
