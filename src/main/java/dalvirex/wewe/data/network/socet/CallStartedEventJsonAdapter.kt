/*
 * Converts between a JSON object with "event" and "data" keys and CallStartedEvent, passing the
 * "data" object to Moshi's adapter for CallStarted. fromJson reads keys in any order into local
 * nullables and builds the object only after the closing brace, while toJson always writes "event"
 * then "data".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CallStartedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallStartedEvent>() {
  /**
   * Index order here is what the when branches in fromJson match: 0 is "event" and 1 is "data".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "event")

  private val callStartedAdapter: JsonAdapter<CallStarted> =
      moshi.adapter(CallStarted::class.java, emptySet(), "data")

  /**
   * Capacity 38 is exactly the length of "GeneratedJsonAdapter(CallStartedEvent)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CallStartedEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): CallStartedEvent {
    var event: String? = null
    var data: CallStarted? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is read again and the last value wins, while an explicit JSON
      // null throws instead of being kept.
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> data = callStartedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data"
            , reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws naming the property,
    // with "data_" as the reported name for the data field.
    return CallStartedEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallStartedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    callStartedAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
