/*
 * Room table row that keeps, for each chat list id, a first message id and a changeable count.
 */
package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "count_table")
data class NewMessageCount(
    @PrimaryKey @ColumnInfo(name = "chat_list_id") val chatListId:Int,
    val firstMessageId:Int,
    var count: Int)
