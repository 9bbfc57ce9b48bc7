/*
 * Reads and writes ForwardFileMessageEventSend as a flat JSON object. fromJson walks the object
 * once and matches each key against options by position. It sends each value to one of three
 * adapters supplied by Moshi, then builds the instance after endObject. toJson writes the same
 * five keys in a fixed order, and only type is mandatory.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForwardFileMessageEventSendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForwardFileMessageEventSend>() {
  /**
   * Each position here is a when branch number in fromJson, so reordering or inserting a key must
   * be mirrored there; for example, targetId is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "targetId",
      "localId", "forwardSenderId", "type")

  /**
   * One nullable Int adapter serves chatListId, targetId and forwardSenderId, so a JSON null and a
   * missing key both yield null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatListId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ForwardFileMessageEventSend").append(')') }

  public override fun fromJson(reader: JsonReader): ForwardFileMessageEventSend {
    var chatListId: Int? = null
    var targetId: Int? = null
    var localId: String? = null
    var forwardSenderId: Int? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatListId = nullableIntAdapter.fromJson(reader)
        1 -> targetId = nullableIntAdapter.fromJson(reader)
        2 -> localId = nullableStringAdapter.fromJson(reader)
        3 -> forwardSenderId = nullableIntAdapter.fromJson(reader)
        // A JSON null for type fails here through unexpectedNull, but an absent type is only
        // caught after the loop. If a key repeats, the later value overwrites the earlier one.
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
    return ForwardFileMessageEventSend(
        chatListId = chatListId,
        targetId = targetId,
        localId = localId,
        forwardSenderId = forwardSenderId,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForwardFileMessageEventSend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatListId")
    nullableIntAdapter.toJson(writer, value_.chatListId)
    writer.name("targetId")
    nullableIntAdapter.toJson(writer, value_.targetId)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("forwardSenderId")
    nullableIntAdapter.toJson(writer, value_.forwardSenderId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
