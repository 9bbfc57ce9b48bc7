/*
 * Converts a Close to and from a JSON object whose "room" and "type" keys both hold strings. Both
 * keys use the one String adapter taken from the Moshi instance at construction. fromJson keeps
 * the keys it knows, skips any others, and then builds the object. toJson writes room first and
 * type second.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CloseJsonAdapter(moshi: Moshi) : JsonAdapter<Close>() {
  /**
   * A key's position in this list picks the branch in fromJson: "room" gives 0, "type" gives 1,
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "room")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Close").append(')') }

  override fun fromJson(reader: JsonReader): Close {
    var room: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once, while an absent key is only caught after the loop; a
          // repeated key keeps its last value.
          room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room",
              reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Close(
        room = room ?: throw Util.missingProperty("room", "room", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Close?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    stringAdapter.toJson(writer, value_.room)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
