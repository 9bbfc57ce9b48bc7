package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

/**
 * Слушает поток сообщений chatItemsFlow из MessageViewModel и передаёт их в адаптер.
 *
 * При каждом изменении потока новые данные передаются в adapter.submitData().
 *
 * После обновления списка выполняется setLastID(). Прокрутку решают NewMessageHandler (только если
 * пользователь не пролистал список) и RefreshStateHandler (при первом открытии).
 */
internal class ChatItemsCollector(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment
) {
    suspend fun collect() {
        // collectLatest cancels the previous block when new data arrives, so only the newest page
        // data sets the last id.
        model.chatItemsFlow.collectLatest { data ->
            coroutineScope {
                launch {
                    try {
                        fragment.adapter.submitData(data)
                    } catch (e: Exception) {
                        // If submitData fails or is cancelled, this data sets no last id.
                        return@launch
                    }
                }
                // Runs once the adapter has presented the pages. Errors are ignored.
                fragment.adapter.onPagesUpdatedFlow.first()
                try {
                    fragment.setLastID()
                } catch (e: Exception) {
                }
            }
        }
    }
}
