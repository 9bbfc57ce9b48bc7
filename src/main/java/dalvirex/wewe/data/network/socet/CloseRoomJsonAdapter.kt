/*
 * Reads and writes CloseRoom as a JSON object with the string keys "room" and "type", using one
 * String adapter from the supplied Moshi for both. fromJson walks the keys in any order, keeps the
 * ones it knows and skips the rest, then builds the object. toJson writes room first and type
 * second.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CloseRoomJsonAdapter(moshi: Moshi) : JsonAdapter<CloseRoom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "room")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CloseRoom").append(')') }

  override fun fromJson(reader: JsonReader): CloseRoom {
    var room: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for "room" and 1 for "type", or -1 for
      // any other key, so the key order in the input does not matter.
      when (reader.selectName(options)) {
        0 -> {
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
    // A missing key throws here, so {"room":"a"} fails on "type" even though the whole object was
    // read.
    return CloseRoom(
        room = room ?: throw Util.missingProperty("room", "room", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CloseRoom?) {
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
