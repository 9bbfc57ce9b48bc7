/*
 * Holds a friend's display data; every field defaults to null or false.
 */
package dalvirex.wewe.ui.call.model

data class FriendInfo(
    val nickName: String? = null,
    val avatar: String? = null,
    val isOnline: Boolean = false,
    val type: String? = null
)
