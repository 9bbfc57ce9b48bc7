/*
 * Room row for one chat in the chat_list table, keyed by idKey; friendId is the only other
 * required column, and only isOnline can change after construction.
 */
package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops two rows from sharing a non-null weweId.
 */
@Entity(tableName = "chat_list", indices = [Index(value = ["weweId"], unique = true)])
class ChatListEntity(
    @PrimaryKey val idKey: Int,
    @ColumnInfo val weweId: String?= null,
    @ColumnInfo val lastMessageDate: String?= null,
    @ColumnInfo val chatKey: String?= null,
    @ColumnInfo var isOnline: Boolean?= null,
    @ColumnInfo val countNewMessage: Int?= null,
    @ColumnInfo val id: Int?= null,
    @ColumnInfo val ownerId: Int? = null,
    @ColumnInfo val friendId: Int,
    @ColumnInfo val avatar: String?= null,
    @ColumnInfo val title: String?= null,
    @ColumnInfo val type: String?= null,
    @ColumnInfo val status: String?= null
)
