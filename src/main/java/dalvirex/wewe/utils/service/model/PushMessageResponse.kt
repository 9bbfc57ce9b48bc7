/*
 * Immutable record of a pushed message: its text, sender details, chat id and timestamps as
 * strings.
 */
package dalvirex.wewe.utils.service.model

data class PushMessageResponse(
    val msg: String,
    val deletedFromServer: Int,
    val updateAt: String,
    val messageId: Int,
    val avatar: String,
    val type: String,
    val userId: Int,
    val createdAt: String,
    val chatListId: Int,
    val nickname: String,
    val id: Int
)
