/*
 * On a true invite value, resets it, shows gExcluded, hides tvExcluded, reloads users and clears
 * isExcluded; false or null does nothing.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible

/** Уведомление о том что пользователя нет в исключенных участниках */
internal class WasInviteHandler(
    private val model: GroupMessageViewModel,
    private val fragment: GroupChatFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            // Reset first, so the same value is not handled twice.
            model.wasInvite.value = false
            fragment.binding.gExcluded.visible()
            fragment.binding.tvExcluded.gone()
            fragment.messageViewModel.getUsers()
            model.isExcluded = false
        }
    }

}
