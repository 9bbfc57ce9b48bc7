/*
 * Gson-mapped record of one session: device, agent and operating system, the user and session ids,
 * access, refresh, push and VoIP tokens, token expiry times and created, updated and
 * last-connection times. Times are kept as unparsed strings.
 */
package dalvirex.wewe.data.network.model.session

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * and any key missing from the JSON leaves its property null instead of failing.
 */
data class DataItem(

        @field:SerializedName("agent")
        val agent: String? = null,

        @field:SerializedName("refreshTokenExpiration")
        val refreshTokenExpiration: String? = null,

        @field:SerializedName("accessTokenExpiration")
        val accessTokenExpiration: String? = null,

        @field:SerializedName("updateAt")
        val updateAt: String? = null,

        @field:SerializedName("accessToken")
        val accessToken: String? = null,

        @field:SerializedName("deviceId")
        val deviceId: String? = null,

        @field:SerializedName("operatingSystem")
        val operatingSystem: String? = null,

        @field:SerializedName("pushToken")
        val pushToken: String? = null,

        @field:SerializedName("userId")
        val userId: Int? = null,

        @field:SerializedName("lastConnection")
        val lastConnection: String? = null,

        @field:SerializedName("createdAt")
        val createdAt: String? = null,

        @field:SerializedName("voipToken")
        val voipToken: String? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("refreshToken")
        val refreshToken: String? = null

)
