package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import dalvirex.wewe.data.network.model.message.FileMessage
import dalvirex.wewe.data.network.model.message.MessageItem
import dalvirex.wewe.data.network.model.message.UserStatusesItem

/**
 * Room table of messages keyed by chatListId and id, separate from messageId. userStatuses is a
 * list column, so Room needs a type converter registered for it. chatListId and ownerUserId are
 * required and link each row to a chat and a local user.
 */
@Entity(tableName = "messages_item", primaryKeys = ["chatListId", "id"])
data class MessageItemEntity(
    @ColumnInfo val id: Int,
    @ColumnInfo val msg: String,
    @ColumnInfo val msgReplay: String,
    @ColumnInfo val createdAt: String,
    @ColumnInfo val deletedFromServer: Int? = null,
    @ColumnInfo val chatListId: Int,
    @ColumnInfo val nickname: String? = null,
    @ColumnInfo val nicknameReplay: String? = null,
    @ColumnInfo val forwardSenderId: Int? = null,
    @ColumnInfo val userStatuses: List<UserStatusesItem>? = null,
    @ColumnInfo val updateAt: String? = null,
    @ColumnInfo val messageId: Int,
    @ColumnInfo val avatar: String? = null,
    @ColumnInfo val avatarReplay: String? = null,
    @ColumnInfo val callTime: Long? = null,
    @ColumnInfo val type: String,
    @ColumnInfo val userId: Int,
    @ColumnInfo val targetId: Int? = null,
    @ColumnInfo val fileId: Int? = null,
    @ColumnInfo val fileName: String? = null,
    @ColumnInfo val fileType: String? = null,
    @ColumnInfo val fileSize: Long? = null ,
    @ColumnInfo val fileCreatedAt: String? = null,
    @ColumnInfo val localIdMsg: String? = null,
    @ColumnInfo val ownerUserId: Int,
    @ColumnInfo val serverCode: String
)

// Missing ids fall back to -1, a missing file name or date to "", a missing file size to 0.
fun MessageItemEntity.toMessageItem(): MessageItem {
    // A FileMessage is always built, even when the row has no file, so callers must check fileId
    // against -1 rather than null.
    return MessageItem(
        msg,
        createdAt,
        deletedFromServer,
        chatListId,
        targetId ?: -1,
        nickname,
        updateAt = updateAt,
        callTime = callTime,
        messageId = messageId,
        id = id,
        avatar = avatar,
        type = type,
        userId = userId,
        file = FileMessage(
            fileId ?: -1,
            fileName ?: "",
            fileType,
            fileSize ?: 0L,
            fileCreatedAt ?: ""
        )
    )
}
