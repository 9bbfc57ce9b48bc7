/*
 * Maps a DeleteChat to and from a JSON object holding one integer, "chatListId". fromJson ignores
 * unknown keys and throws if that key is absent or null. toJson writes just that key. For example,
 * {"chatListId":5,"extra":true} gives DeleteChat(5), which is written back as {"chatListId":5}.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteChat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatListId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "chatListId")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeleteChat").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteChat {
    var chatListId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // chatListId stays null until this key is read, so a missing key is detected only after
        // the loop ends.
        0 -> chatListId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chatListId", "chatListId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the result is built, so even when missingProperty is thrown the reader
    // has already passed this object's closing brace.
    reader.endObject()
    return DeleteChat(
        chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteChat?) {
    // Null is rejected here rather than written out, so nullable values need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatListId")
    intAdapter.toJson(writer, value_.chatListId)
    writer.endObject()
  }
}
