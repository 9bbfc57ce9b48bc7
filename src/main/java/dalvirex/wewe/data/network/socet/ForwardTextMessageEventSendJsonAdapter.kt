/*
 * Maps ForwardTextMessageEventSend to a five-key JSON object and back, in the same shape as the
 * file-message adapter but with msg in place of targetId. fromJson gathers values into local
 * nullable variables in one pass and builds the object only after endObject, so a missing type is
 * detected at the end. toJson emits the keys in a fixed order, whatever order they arrived in.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForwardTextMessageEventSendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForwardTextMessageEventSend>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "forwardSenderId",
      "msg", "localId", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatListId")

  /**
   * Shared by msg and localId; both accept JSON null and default to null when absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ForwardTextMessageEventSend").append(')') }

  public override fun fromJson(reader: JsonReader): ForwardTextMessageEventSend {
    var chatListId: Int? = null
    var forwardSenderId: Int? = null
    var msg: String? = null
    var localId: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indexes 0 to 4 follow the options order: chatListId, forwardSenderId, msg, localId,
        // type. This differs from the key order of the file-message payload.
        0 -> chatListId = nullableIntAdapter.fromJson(reader)
        1 -> forwardSenderId = nullableIntAdapter.fromJson(reader)
        2 -> msg = nullableStringAdapter.fromJson(reader)
        3 -> localId = nullableStringAdapter.fromJson(reader)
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
    return ForwardTextMessageEventSend(
        chatListId = chatListId,
        forwardSenderId = forwardSenderId,
        msg = msg,
        localId = localId,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForwardTextMessageEventSend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null Kotlin fields go to the nullable adapters, which emit JSON null. Whether the key name
    // is kept then depends on the writer's serializeNulls setting.
    writer.name("chatListId")
    nullableIntAdapter.toJson(writer, value_.chatListId)
    writer.name("forwardSenderId")
    nullableIntAdapter.toJson(writer, value_.forwardSenderId)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
