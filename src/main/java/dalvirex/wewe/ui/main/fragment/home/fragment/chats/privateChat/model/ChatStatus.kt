/*
 * Chat status values, each paired with an identical string name.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class ChatStatus(val type: String) {
    EXCLUDED("EXCLUDED"), ORDINARY("ORDINARY")
}
