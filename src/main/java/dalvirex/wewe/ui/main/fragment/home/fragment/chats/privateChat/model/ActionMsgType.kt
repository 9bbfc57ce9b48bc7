/*
 * Three plain message actions, EDIT, FORWARD and REPLAY, with no extra data.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

enum class ActionMsgType {
    EDIT, FORWARD, REPLAY
}
