/*
 * Fetches the users of chat newMsgChatListId, passes a non-null list to updateChatsUsers, then
 * hands the converted message to setNewMessage; if the fetch throws, both calls are skipped.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import dalvirex.wewe.data.network.model.message.MessageItem
import dalvirex.wewe.data.network.model.message.toNewMessage

 private suspend fun MessageViewModel.updateMessageStep(newMsgChatListId: Int, newMessage: MessageItem) {
    runCatching {
        networkManager.getChatsUsers(newMsgChatListId)
    }.onSuccess { usersList ->
        usersList?.let {
            updateChatsUsers(it)
        }
        setNewMessage(newMessage.toNewMessage())
    }
}
