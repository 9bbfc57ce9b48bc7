/*
 * Immutable row for a call list, pairing call date, duration and type with contact and chat
 * identifiers.
 */
package dalvirex.wewe.ui.main.fragment.call.main.model

data class ContactCallsModel(
    val id: Int,
    val msgId: Int,
    val nickName: String,
    val weweID: String,
    val date: String,
    val callDuration: Long,
    val callType: String,
    val chatKey: String,
    val friendId: Int,
    val avatar: String? = null
)
