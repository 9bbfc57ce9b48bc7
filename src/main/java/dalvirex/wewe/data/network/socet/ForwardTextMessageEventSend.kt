/*
 * Holds a forwarded text payload in which only type is required to be non-null. Each @Json name
 * equals its property name, so the JSON keys match the Kotlin names.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardTextMessageEventSend(
    @Json(name = "chatListId")
    val chatListId: Int?,
    @Json(name = "forwardSenderId")
    val forwardSenderId: Int?,
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "localId")
    val localId: String?,
    @Json(name = "type")
    val type: String
)
