package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

/**
 * The room of the call that has started, under the JSON key "room".
 */
@JsonClass(generateAdapter = true)
data class CallStarted(
    val room: String
)
