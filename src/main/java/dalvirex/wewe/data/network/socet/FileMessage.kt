/*
 * Describes a file entry by id, type, Long size and createdAt string; only fileName may be absent,
 * and it defaults to null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileMessage(
    @Json(name = "id") val id: Int,
    @Json(name = "fileName") val fileName: String?=null,
    @Json(name = "type") val type: String,
    @Json(name = "size") val size: Long,
    @Json(name = "createdAt") val createdAt: String,
)
