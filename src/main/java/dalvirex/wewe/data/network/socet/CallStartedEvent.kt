package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

/**
 * Envelope of the callStarted event; "event" and "data" are both mandatory.
 */
@JsonClass(generateAdapter = true)
data class CallStartedEvent(
    val event: String,
    val data: CallStarted
)
