/*
 * Converts ForwardFileMessage to and from a two-key JSON object holding an event string and a data
 * object. Reading and writing of data go to whatever adapter Moshi returns for
 * ForwardFileMessageEventSend. Both keys are required, and unknown keys are skipped.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForwardFileMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForwardFileMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Any error this nested adapter raises while reading data, such as a missing type, propagates
   * out of this fromJson.
   */
  private val forwardFileMessageEventSendAdapter: JsonAdapter<ForwardFileMessageEventSend> =
      moshi.adapter(ForwardFileMessageEventSend::class.java, emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ForwardFileMessage").append(')') }

  public override fun fromJson(reader: JsonReader): ForwardFileMessage {
    var event: String? = null
    var data_: ForwardFileMessageEventSend? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        // An explicit null for either key throws at once. A key that never appears throws from
        // missingProperty when the constructor arguments are evaluated, with event checked before
        // data.
        1 -> data_ = forwardFileMessageEventSendAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForwardFileMessage(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForwardFileMessage?) {
    // This method never writes a top-level null; callers that need one must use the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    forwardFileMessageEventSendAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
