/*
 * Converts DenyRoom to and from a JSON object with the keys room and friendId, passing each value
 * to Moshi's String and Int adapters. Reading gathers both fields into nullable locals while the
 * keys arrive in any order, then builds the object only after the closing brace. Both keys must be
 * present and non-null, and unknown keys are skipped.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DenyRoomJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DenyRoom>() {
  /**
   * The index order fixes the when branches below: 0 is room and 1 is friendId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room", "friendId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "room")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "friendId")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DenyRoom").append(')') }

  override fun fromJson(reader: JsonReader): DenyRoom {
    var room: String? = null
    var friendId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a missing key fails later, when the object is
        // constructed.
        0 -> room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room",
            reader)
        1 -> friendId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
            "friendId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DenyRoom(
        room = room ?: throw Util.missingProperty("room", "room", reader),
        friendId = friendId ?: throw Util.missingProperty("friendId", "friendId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DenyRoom?) {
    if (value == null) {
      // Nullable values need the adapter wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    stringAdapter.toJson(writer, value.room)
    writer.name("friendId")
    intAdapter.toJson(writer, value.friendId)
    writer.endObject()
  }
}
