package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.lifecycle.Observer

private class PrivateChatFragmentSamObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    /**
     * Every emitted value is passed straight through to the wrapped function, nulls included.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is PrivateChatFragmentSamObserver && function == other.function

    /**
     * Hash follows the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
