/*
 * An event message that pairs an event name string with a MessageDelete payload under "data".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMessage(
  val event: String,
  val data: MessageDelete
)
