/*
 * Maps EditMessage to a JSON object with the keys event and data. The string goes to Moshi's
 * String adapter, and the payload goes to whatever adapter Moshi supplies for
 * MessageEditEventSend. Reading accepts the keys in any order, ignores unknown ones, and builds
 * the result after the object closes. If either key is missing or null, an error names the
 * property.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditMessage>() {
  /**
   * The positions match the when branches below: event is 0 and data is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val messageEditEventSendAdapter: JsonAdapter<MessageEditEventSend> =
      moshi.adapter(MessageEditEventSend::class.java, emptySet(), "data")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EditMessage").append(')') }

  override fun fromJson(reader: JsonReader): EditMessage {
    var event: String? = null
    var data: MessageEditEventSend? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        // A null nested object is rejected rather than stored.
        1 -> data = messageEditEventSendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          reader.skipName()
          // skipValue consumes a whole nested value, so an unexpected object or array does not
          // derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditMessage(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EditMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)
    writer.name("data")
    messageEditEventSendAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
