package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import dalvirex.wewe.data.network.model.message.UserStatusesItem

/**
 * Room table of messages keyed by id, separate from messageId. userStatuses is a list column, so
 * Room needs a type converter registered for it. chatListId and ownerUserId are required and link
 * each row to a chat and a local user.
 */
@Entity(tableName = "messages")
data class MessageItemEntity(
    @PrimaryKey() val id: Int,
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
