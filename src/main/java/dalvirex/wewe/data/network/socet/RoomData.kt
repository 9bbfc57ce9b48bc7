/*
 * Carries one integer room, serialized under the JSON key room.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomData(
    val room: Int,
)
