/*
 * Converts CloseEvent to and from JSON, reading "event" as a string and handing the "data" object
 * to Moshi's adapter for Close, which applies that type's own rules for room and type. Parsing
 * accepts keys in any order and ignores unknown ones, but both keys must be present and non-null
 * or parsing throws.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CloseEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CloseEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "event")

  /**
   * Looked up once at construction, so each message reuses the same Close adapter.
   */
  private val closeAdapter: JsonAdapter<Close> = moshi.adapter(Close::class.java, emptySet(), "data")

  /**
   * 32 is the length of "GeneratedJsonAdapter(CloseEvent)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CloseEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): CloseEvent {
    var event: String? = null
    var data: Close? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        // A null "data" value throws here, reporting "data_" as the property and "data" as the
        // JSON key.
        1 -> data = closeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CloseEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Output order is always "event" then "data", whatever order the keys had when parsed.
   */
  override fun toJson(writer: JsonWriter, value_: CloseEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    closeAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
