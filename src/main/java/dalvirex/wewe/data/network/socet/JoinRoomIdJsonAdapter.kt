/*
 * Converts JoinRoomId to and from a JSON object holding one "room" string. fromJson walks the
 * object's names and hands the "room" value to a String adapter taken from the Moshi instance. It
 * skips any other name and builds the object only after endObject. A missing or null room fails
 * with an error that names the field, and toJson writes the same single key back.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinRoomIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinRoomId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "room")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JoinRoomId").append(')') }

  override fun fromJson(reader: JsonReader): JoinRoomId {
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
    // A missing key leaves room null here and throws, while an explicit JSON null has already
    // thrown inside the loop.
    return JoinRoomId(
        room = room ?: throw Util.missingProperty("room", "room", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JoinRoomId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    stringAdapter.toJson(writer, value_.room)
    writer.endObject()
  }
}
