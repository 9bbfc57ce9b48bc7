package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

/** Если пришло новое сообщение и список не пролистан пользователем, то пролистываем к новому сообщению.
 * А так же, если нужно обновление, перерисовывает все свои и чужие сообщения в списке. */

internal class NewMessageHandler(
    private val model: MessageViewModel,
    private val fragment: GroupChatFragment
) : () -> Unit {

    override fun invoke() {
        // Scrolls only when the user has not scrolled away. The flag stays set otherwise, so a
        // later call can still scroll.
        if (model.isNewMessage && !fragment.isScrolled) {
            fragment.toLastMessage()
            model.isNewMessage = false
        }
        if (fragment.isNeedToUpdate) {
            // Rebinds only own and other users' messages, by their index in the current snapshot.
            // Other item types are left as they are.
            fragment.adapter.snapshot().items.forEachIndexed { index, it ->
                if (it is ChatItemsForAdapter.MyMessage)
                    fragment.adapter.notifyItemChanged(index)
                if (it is ChatItemsForAdapter.OtherMessage) fragment.adapter.notifyItemChanged(index)
            }
        }
    }

}
