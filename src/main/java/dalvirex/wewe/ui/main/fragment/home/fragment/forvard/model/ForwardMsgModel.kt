/*
 * Holds one forwarded message with its sender's nick, avatar and id, where file stays null unless
 * a file message is passed.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.forvard.model

import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

data class ForwardMsgModel(
    val msg : String,
    val nick : String,
    val avatar : String,
    val forwardUserId : Int,
    val type : String,
    val file : ChatItemsForAdapter.FileMessage? = null
)
