/*
 * Keeps a set of WebSocketEventObserver instances with at most one per concrete class, because
 * adding an observer replaces any earlier instance of the same class.
 */
package dalvirex.wewe.data.network.socet

class SocketObservers {

    private val _observers: MutableSet<WebSocketEventObserver> = mutableSetOf()

    val observers: Set<WebSocketEventObserver>
        get() = _observers

    fun <T : WebSocketEventObserver> addObserverIfNotExists(observer: T) {
        _observers.removeIf { it::class.java == observer::class.java }
        _observers.add(observer)
    }

    fun removeObserver(observer: WebSocketEventObserver) {
        _observers.remove(observer)
    }

}
