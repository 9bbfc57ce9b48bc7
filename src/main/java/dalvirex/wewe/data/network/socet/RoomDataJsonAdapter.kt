/*
 * Converts RoomData to and from a one-key JSON object {"room": n}. fromJson skips other keys and
 * lets a repeated room overwrite the earlier one. It fails if room is null or missing. toJson
 * writes only that key.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("room")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "room")

    /**
     * Capacity 30 is the 21 + 8 + 1 characters built.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("RoomData").append(')')
        }

    override fun fromJson(reader: JsonReader): RoomData {
        var room: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value such as 12.5 makes the int adapter throw, since it is not an
                    // integer.
                    room = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room",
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
        return RoomData(
            room = room ?: throw Util.missingProperty("room", "room", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomData?) {
        // Null is refused unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room")
        intAdapter.toJson(writer, value.room)
        writer.endObject()
    }
}
