/*
 * Message status codes as integers: RECEIVED is 1 and READ is 2.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class MessageStatusType(val type: Int) {
    READ(2), RECEIVED(1)
}
