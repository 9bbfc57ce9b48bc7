/*
 * Shows a short toast when the socket error flag is true; null or false does nothing.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.widget.Toast
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

class SocketErrorHandler(
    private val model: MessageViewModel,
    private val fragment: PrivateChatFragment
) {
    operator fun invoke(isError: Boolean?) {
        if (isError == true) {
            // Resetting the flag first keeps the toast from repeating for the same error.
            model.socketError.value = false
            Toast.makeText(
                fragment.requireContext(),
                "Socket ERROR",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
