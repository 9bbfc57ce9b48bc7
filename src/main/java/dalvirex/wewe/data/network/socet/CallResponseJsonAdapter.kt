package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a CallResponse as an object with a string "event" and a nested CallRoomId
 * "data"; both keys are required on read.
 */
internal class CallResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "event")

  private val callRoomIdAdapter: JsonAdapter<CallRoomId> =
      moshi.adapter(CallRoomId::class.java, emptySet(), "data")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CallResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CallResponse {
    var event: String? = null
    var data: CallRoomId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> data = callRoomIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CallResponse(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    callRoomIdAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
