/*
 * Maps ReadChatMessage to and from a flat JSON object of four required integer keys using Moshi.
 * One Int adapter handles every field, both when reading each value after its key is matched by
 * index and when writing the keys in declaration order. Unknown keys are skipped, an explicit null
 * fails at its key, and an absent key fails once the object closes.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReadChatMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadChatMessage>() {
  /**
   * selectName returns 0 to 3 in this listed order, and the when branches below depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "chatListId",
      "readabilityType", "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "messageId")

  override fun toString(): String = "GeneratedJsonAdapter(ReadChatMessage)"

  override fun fromJson(reader: JsonReader): ReadChatMessage {
    var messageId: Int? = null
    var chatListId: Int? = null
    var readabilityType: Int? = null
    var userId: Int? = null
    reader.beginObject()
    // Keys may arrive in any order: {"userId":5,"messageId":9,...} still fills each local by its
    // matched index, not by its position.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        1 -> chatListId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatListId",
            "chatListId", reader)
        2 -> readabilityType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "readabilityType", "readabilityType", reader)
        3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so an object lacking both chatListId and
    // userId reports chatListId.
    return ReadChatMessage(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId", reader),
        readabilityType = readabilityType ?: throw Util.missingProperty("readabilityType",
            "readabilityType", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadChatMessage?) {
    // Writing a null receipt throws instead of emitting JSON null, so callers that need nulls must
    // wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    intAdapter.toJson(writer, value_.messageId)
    writer.name("chatListId")
    intAdapter.toJson(writer, value_.chatListId)
    writer.name("readabilityType")
    intAdapter.toJson(writer, value_.readabilityType)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
