/*
 * Converts a DeleteMessage to and from a JSON object with a string "event" and a nested "data"
 * object. The nested part is handed to whatever adapter Moshi supplies for MessageDelete, so the
 * rules for its contents live there. Both keys must be present and non-null, and unknown keys are
 * skipped.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * This adapter is obtained once, in the constructor. So Moshi must be able to build a
   * MessageDelete adapter when this adapter is created, not only when a "data" value is first
   * read.
   */
  private val messageDeleteAdapter: JsonAdapter<MessageDelete> =
      moshi.adapter(MessageDelete::class.java, emptySet(), "data")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeleteMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteMessage {
    var event: String? = null
    var data: MessageDelete? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("event", "event", reader)
        // The delegate reads the whole nested object before the loop moves on to the next key of
        // the outer object.
        1 -> data = messageDeleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"event":"e"} throws missingProperty for data here. {"event":"e","data":null}
    // would already have thrown unexpectedNull inside the loop.
    return DeleteMessage(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    // The nested value is written by the same delegate as the JSON value of the "data" key inside
    // this object.
    messageDeleteAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
