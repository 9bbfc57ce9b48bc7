package dalvirex.wewe.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "user_keys", indices = [
    Index(value = ["id_key"])
])
/**
 * id_key carries the same column name as in users and is indexed for lookups by it.
 */
data class UserKeyEntity(
    @ColumnInfo(name = "id_key") val idKey: Int,
    @ColumnInfo(name = "wewe_id") val weweId: String? = null,
    @ColumnInfo(name = "server") val server: String? = null,
    @ColumnInfo(name = "is_save")val isSave: Boolean
)
