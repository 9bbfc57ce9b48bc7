package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import kotlinx.coroutines.CoroutineScope

import dalvirex.wewe.data.network.model.message.MessageItem
import dalvirex.wewe.data.network.model.message.toNewMessage

private class NewGroupMessageUpdate(
    private val model: MessageViewModel,
    private val chatListId: Int,
    private val item: MessageItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The message is published after the chat members were fetched
        val networkResult = runCatching { model.networkManager.getChatsUsers(chatListId) }
        networkResult.getOrNull()?.let { chatsUsers ->
            model.updateChatsUsers(chatsUsers)
        }
        // Published even when the fetch failed or returned null, so no members are updated.
        model.setNewMessage(item.toNewMessage())
    }
}
