/*
 * Callback that copies an incoming event's online flag into the view model.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import dalvirex.wewe.data.network.socet.IsOnline

private class OnlineStatusEvent(
    private val model: MessageViewModel,
    private val data: Any,
) : () -> Unit {

    override fun invoke() {
        // data must be an IsOnline, or the cast throws.
        model.isOnline.value = (data as IsOnline).isOnline
    }
}
