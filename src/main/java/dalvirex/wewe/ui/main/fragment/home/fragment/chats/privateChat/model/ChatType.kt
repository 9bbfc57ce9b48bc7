/*
 * Four chat kinds, each carrying its own name as a string value.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class ChatType(val type: String) {
    CONVERSATION("CONVERSATION"), PRIVATE("PRIVATE"), CHANNEL("CHANNEL"), GROUP("GROUP")
}
