/*
 * Reads and writes MessageEditEventSend as a JSON object with five keys. fromJson reads each known
 * name into a nullable local through the Int or String adapter from Moshi and skips any other
 * name. Because type has no default, the object is built directly after endObject, with no mask or
 * reflection. toJson writes the five keys in declaration order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageEditEventSendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageEditEventSend>() {
  /**
   * selectName returns the index of a name in this list, which the when below matches, or -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "targetId", "msg",
      "localId", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatListId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MessageEditEventSend").append(')') }

  override fun fromJson(reader: JsonReader): MessageEditEventSend {
    var chatListId: Int? = null
    var targetId: Int? = null
    var msg: String? = null
    var localId: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatListId = nullableIntAdapter.fromJson(reader)
        1 -> targetId = nullableIntAdapter.fromJson(reader)
        2 -> msg = nullableStringAdapter.fromJson(reader)
        3 -> localId = nullableStringAdapter.fromJson(reader)
        // An explicit null for type throws at once, while a null for any of the other four keys is
        // kept.
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A type key absent from the object throws here, naming the missing property. A repeated key
    // keeps the last value read.
    return MessageEditEventSend(
        chatListId = chatListId,
        targetId = targetId,
        msg = msg,
        localId = localId,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageEditEventSend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatListId")
    // Null fields go to the nullable adapters; whether they appear as JSON null depends on the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.chatListId)
    writer.name("targetId")
    nullableIntAdapter.toJson(writer, value_.targetId)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
