package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes a CallRoomId as an object with "room", "user" and "callType"; every key may be
 * null or absent.
 */
internal class CallRoomIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallRoomId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("room", "user", "callType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "room")

  private val nullableCallUserAdapter: JsonAdapter<CallUser?> =
      moshi.adapter(CallUser::class.java, emptySet(), "user")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "callType")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CallRoomId").append(')')
  }

  override fun fromJson(reader: JsonReader): CallRoomId {
    var room: String? = null
    var user: CallUser? = null
    var callType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> room = nullableStringAdapter.fromJson(reader)
        1 -> user = nullableCallUserAdapter.fromJson(reader)
        2 -> callType = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CallRoomId(
        room = room,
        user = user,
        callType = callType
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallRoomId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room")
    nullableStringAdapter.toJson(writer, value_.room)
    writer.name("user")
    nullableCallUserAdapter.toJson(writer, value_.user)
    writer.name("callType")
    nullableIntAdapter.toJson(writer, value_.callType)
    writer.endObject()
  }
}
