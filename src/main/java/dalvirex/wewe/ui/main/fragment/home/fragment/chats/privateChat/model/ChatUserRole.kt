/*
 * User roles within a chat, each holding its role string.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class ChatUserRole(val role: String) {
    ADMIN("ADMIN"), MODERATOR("MODERATOR"), LISTENER("LISTENER"), USER("USER")
}
