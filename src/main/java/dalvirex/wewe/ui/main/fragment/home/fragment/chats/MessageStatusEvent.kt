/*
 * Callback that sets the view model's message status update flag to true.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

private class MessageStatusEvent(
    private val model: MessageViewModel,
) : () -> Unit {

    override fun invoke() {
        model.isMessageStatusUpdate.value = true
    }
}
