/*
 * After a list update, jumps to the latest message when one has arrived and the user has not
 * scrolled away, and rebinds message rows while isNeedToUpdate is set.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

class NewMessageAction(
    private val model: MessageViewModel,
    private val fragment: PrivateChatFragment
) {
    operator fun invoke() {
        if (model.isNewMessage && !fragment.isScrolled) {
            fragment.toLastMessage()
            model.isNewMessage = false
        }
        // This leaves isNeedToUpdate set, so each call repeats the rebind.
        if (fragment.isNeedToUpdate) {
            fragment.adapter.snapshot().items
                .forEachIndexed { index, item ->
                    if (item is ChatItemsForAdapter.MyMessage || item is ChatItemsForAdapter.OtherMessage) {
                        fragment.adapter.notifyItemChanged(index)
                    }
                }
        }
    }
}
