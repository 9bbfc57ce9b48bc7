/*
 * Describes one server as Gson reads it: eight required string fields, then an optional
 * UpdateVersion under "android", PromoSettings, message and statusCode.
 */
package dalvirex.wewe.data.network.model.server

import com.google.gson.annotations.SerializedName

/**
 * The last four properties default to null, so Kotlin callers may leave them out.
 */
data class ServerInfo(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("activityDate")
    val activityDate: String,
    @SerializedName("updateAt")
    val updateAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("turnUrl")
    val turnUrl: String,
    @SerializedName("android")
    val android: UpdateVersion? = null,
    @SerializedName("promo")
    val promo: PromoSettings? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null
)
