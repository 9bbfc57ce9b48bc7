/*
 * On a true group-deleted value, resets it and navigates up; false or null is ignored.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.navigation.fragment.findNavController

/** Уведомление о том что группа удалена */
internal class WasDeleteHandler(
    private val model: GroupMessageViewModel,
    private val fragment: GroupChatFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            // Reset before navigating, so a repeated delivery does not navigate twice.
            model.wasDelete.value = false
            fragment.findNavController().navigateUp()
        }
    }

}
