/*
 * Describes, for Gson, the session record that comes back with a push token update: access and
 * refresh tokens with their expiry times, device and app details, and ids, with every timestamp
 * kept as an unparsed string.
 */
package dalvirex.wewe.data.network.model.session

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null; only userId and id are numbers.
 */
data class DataPushTokenUpdateResponse(
    @SerializedName("agent") val agent: String? = null,
    @SerializedName("appVersion") val appVersion: String? = null,
    @SerializedName("refreshTokenExpiration") val refreshTokenExpiration: String? = null,
    @SerializedName("accessTokenExpiration") val accessTokenExpiration: String? = null,
    @SerializedName("updateAt") val updateAt: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("operatingSystem") val operatingSystem: String? = null,
    @SerializedName("pushToken") val pushToken: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("lastConnection") val lastConnection: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("voipToken") val voipToken: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null
)
