package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_key")
/**
 * idKey is assigned by Room on insert (0); rows are found by weweId and server.
 */
data class UserKeyEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "idKey") val idKey: Int,
    @ColumnInfo(name = "weweId") val weweId: String? = null,
    @ColumnInfo(name = "server") val server: String? = null,
    @ColumnInfo(name = "isSave")val isSave: Boolean
)
