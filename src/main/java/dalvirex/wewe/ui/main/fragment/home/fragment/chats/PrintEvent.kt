/*
 * Callback for another user's activity: an upload event sets the view model's download state, and
 * any other type sets its print state, each paired with that user's nick.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import dalvirex.wewe.data.network.socet.PrintRequest
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ActionMessageType

internal class PrintEvent(
    private val data: Any,
    private val model: MessageViewModel,
) : () -> Unit {

    override fun invoke() {
        // Events from the current user are ignored, and data must be a PrintRequest or the cast
        // throws.
        if ((data as PrintRequest).userId != model.sessionRepository.getCurrentUser()) {
            if (data.type == ActionMessageType.UPLOAD_FILE.type) {
                model.isDownload.value =
                    true to model.getNickById(data.userId)
            } else {
                model.isPrint.value =
                    true to model.getNickById(data.userId)
            }
        }
    }
}
