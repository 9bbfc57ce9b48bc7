/*
 * Converts NewMessageEventSend to and from a JSON object with the keys "event" and "data". Each
 * value goes to an adapter taken from the supplied Moshi instance. Reading walks the object once,
 * matches names against the options table, and skips any other key together with its value. "data"
 * must be present and non-null or reading throws, while "event" may be absent or null. Writing
 * emits both keys in a fixed order and rejects a null value.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewMessageEventSendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewMessageEventSend>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "event")

  private val newMessageAdapter: JsonAdapter<NewMessage> =
      moshi.adapter(NewMessage::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewMessageEventSend").append(')') }

  public override fun fromJson(reader: JsonReader): NewMessageEventSend {
    var event: String? = null
    var data: NewMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for "event", 1 for "data") or -1 for an
      // unlisted key.
      when (reader.selectName(options)) {
        0 -> event = nullableStringAdapter.fromJson(reader)
        1 -> data = newMessageAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewMessageEventSend(
        event = event,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NewMessageEventSend?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    nullableStringAdapter.toJson(writer, value.event)
    writer.name("data")
    newMessageAdapter.toJson(writer, value.data)
    writer.endObject()
  }

}
