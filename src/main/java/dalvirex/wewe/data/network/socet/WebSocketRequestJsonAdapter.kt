/*
 * Reads and writes the WebSocketRequest envelope with Moshi by matching keys against a fixed
 * options table. It rejects a missing or null event and keeps data as an untyped value.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebSocketRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebSocketRequest>() {
  /**
   * selectName returns 0 for "event", 1 for "data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("WebSocketRequest").append(')') }

  override fun fromJson(reader: JsonReader): WebSocketRequest {
    var event: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null event throws at once instead of waiting for the missing-property check after
        // the loop.
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        // data is held as Moshi's generic value, such as a map, list, string, double, boolean or
        // null, so typed payloads need a second parse of the raw text.
        1 -> data = nullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins, because each match overwrites the local
    // variable.
    return WebSocketRequest(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: WebSocketRequest?) {
    if (value == null) {
      // A null envelope is rejected here; writing null needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
