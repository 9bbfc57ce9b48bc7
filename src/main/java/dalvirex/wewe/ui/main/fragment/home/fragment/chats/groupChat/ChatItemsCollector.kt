package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import kotlinx.coroutines.flow.collectLatest
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

/**
 * Слушает поток сообщений chatItemsFlow из MessageViewModel и передаёт их в адаптер.
 *
 * При каждом изменении потока новые данные передаются в adapter.submitData().
 *
 * После обновления списка выполняются два действия:
 * 1. setLastID()
 * 2. toLastMessage()
 */
internal class ChatItemsCollector(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment
) {
    suspend fun collect() {
        // collectLatest cancels the previous block when new data arrives, so only the newest page
        // data goes on to scroll.
        model.chatItemsFlow.collectLatest { data ->
            try {
                fragment.adapter.submitData(data)
            } catch (e: Exception) {
                // If submitData fails or is cancelled, this data is skipped without scrolling.
                return@collectLatest
            }
            // Runs only after submitData returns. Errors from scrolling are ignored.
            try {
                fragment.setLastID()
                fragment.toLastMessage()
            } catch (e: Exception) {
            }
        }
    }
}
