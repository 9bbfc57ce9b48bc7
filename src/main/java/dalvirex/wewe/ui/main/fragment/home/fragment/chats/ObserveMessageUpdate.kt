package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import kotlinx.coroutines.CoroutineScope

import dalvirex.wewe.data.network.socet.NewMessage

private class ObserveMessageUpdate(
    private val model: MessageViewModel,
    private val data: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a chat id there is nothing to fetch, the message is still published
        val networkResult = runCatching {
            model.chatListId?.let { model.networkManager.getChatsUsers(it) }
        }
        // A failed fetch updates no members, and the message is still published.
        networkResult.getOrNull()?.let { chatsUsers ->
            model.updateChatsUsers(chatsUsers)
        }
        // The cast sits outside runCatching, so a non-NewMessage payload throws here.
        model.setNewMessage(data as NewMessage)
    }
}
