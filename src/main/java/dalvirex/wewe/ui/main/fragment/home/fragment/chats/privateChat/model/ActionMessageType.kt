/*
 * Action kinds for the chat message input, each carrying its string name.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class ActionMessageType(val type: String) {
    UPLOAD_FILE("UPLOAD_FILE"),
    INPUT_TEXT("INPUT_TEXT")
}
