/*
 * Reads and writes CallStarted as a JSON object whose one required key is "room", using Moshi's
 * string adapter. Other keys are skipped while reading, so extra fields sent next to "room" do not
 * fail parsing.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CallStartedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallStarted>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "room")

  /**
   * 33 is the length of "GeneratedJsonAdapter(CallStarted)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CallStarted").append(')')
  }

  override fun fromJson(reader: JsonReader): CallStarted {
    var room: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both a missing "room" key and "room": null throw, so a returned CallStarted always has a
    // room string.
    return CallStarted(
        room = room ?: throw Util.missingProperty("room", "room", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallStarted?) {
    // Callers that need to write a null must wrap this adapter with nullSafe(), because it rejects
    // null here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    stringAdapter.toJson(writer, value_.room)
    writer.endObject()
  }
}
