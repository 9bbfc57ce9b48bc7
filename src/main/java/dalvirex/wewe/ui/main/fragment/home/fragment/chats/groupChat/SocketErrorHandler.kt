/*
 * Callback for the socket error value: on true it resets the value and shows a short toast; false
 * or null does nothing.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.widget.Toast
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

/** Уведомление о том что произошла ошибка подключения к сокету */
internal class SocketErrorHandler(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            // Setting false means a repeated delivery of this value shows no second toast.
            model.socketError.value = false
            Toast.makeText(fragment.requireContext(), "Socket ERROR", Toast.LENGTH_SHORT).show()
        }
    }

}
