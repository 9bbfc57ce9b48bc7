/*
 * On a true group-changed value, resets it to false and reloads the user list; false or null does
 * nothing.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

/** Уведомление о том что данные группы изменены */
internal class WasUpdateHandler(
    private val model: GroupMessageViewModel,
    private val fragment: GroupChatFragment
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        if (it == true) {
            model.wasUpdate.value = false
            fragment.messageViewModel.getUsers()
        }
    }

}
