/*
 * Gson model for one chat entry as the server sends it, plus two mutable fields, isSelected and
 * callType, that carry no SerializedName key.
 */
package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

import dalvirex.wewe.data.network.model.message.MessageItem
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType

/**
 * Gson fills fields reflectively rather than through this constructor, so a missing key can leave
 * newMessages null and friendId zero despite their non-null types.
 */
data class ChatsItem(
    @SerializedName("weweId")
    val weweId: String? = null,
    @SerializedName("lastMessageDate")
    val lastMessageDate: String? = null,
    @SerializedName("chatKey")
    val chatKey: String? = null,
    @SerializedName("isOnline")
    var isOnline: Boolean? = null,
    @SerializedName("countNewMessage")
    var countNewMessage: Int? = null,
    @SerializedName("newMessages")
    val newMessages: List<MessageItem>,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("friendId")
    val friendId: Int,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("status")
    val status: String? = null,
    var isSelected: Boolean = false,
    var callType : CallType? = null
)
