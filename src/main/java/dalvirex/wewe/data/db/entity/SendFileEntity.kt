/*
 * Room row for a file tied to a chat and an owner user. An id of 0 lets Room generate the key, and
 * serverId and uri may be null.
 */
package dalvirex.wewe.data.db.entity

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "send_files")
data class SendFileEntity(
    @PrimaryKey (autoGenerate = true) val id:Int = 0,
    val serverId:Int? = null,
    val currentChatId:Int,
    val fileName: String,
    val fileType:String,
    val uri: Uri? = null,
    val ownerUserId: Int,
    val serverCode:String
)
