/*
 * Converts InitCallFromChat to and from a JSON object with the keys friendId, callType and
 * chatListId, reading and writing all three through one Moshi Int adapter. fromJson walks the
 * object once and matches each key against a prebuilt options table. It builds the value only
 * after the object closes, so keys may arrive in any order. toJson always writes them in the fixed
 * order friendId, callType, chatListId.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class InitCallFromChat(
 *   val friendId : kotlin.Int,
 *   val callType : kotlin.Int,
 *   val chatListId : kotlin.Int
 * ) {
 *   @field:Json(name = "friendId")
 *   val friendId : kotlin.Int
 *
 *   @field:Json(name = "callType")
 *   val callType : kotlin.Int
 *
 *   @field:Json(name = "chatListId")
 *   val chatListId : kotlin.Int
 * }
 * ```
 */
class InitCallFromChatJsonAdapter(moshi: Moshi) : JsonAdapter<InitCallFromChat>() {
  /**
   * selectName returns the index of a name in this list, so 0, 1 and 2 are the branch numbers used
   * in fromJson; reordering these names means changing those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("friendId", "callType",
      "chatListId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "friendId")

  override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(").append("InitCallFromChat").append(')') }

  override fun fromJson(reader: JsonReader): InitCallFromChat {
    // These nullable locals record which keys were seen; any still null after the loop means the
    // key was absent, and building the value then throws missingProperty.
    var friendId: Int? = null
    var callType: Int? = null
    var chatListId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present is rejected here at once rather than treated as
          // missing, while a repeated key simply overwrites the earlier value.
          friendId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
              "friendId", reader)
        }
        1 -> {
          callType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callType",
              "callType", reader)
        }
        2 -> {
          chatListId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatListId",
              "chatListId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InitCallFromChat(
        friendId = friendId ?: throw Util.missingProperty("friendId", "friendId", reader),
        callType = callType ?: throw Util.missingProperty("callType", "callType", reader),
        chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitCallFromChat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friendId")
    intAdapter.toJson(writer, value_.friendId)
    writer.name("callType")
    intAdapter.toJson(writer, value_.callType)
    writer.name("chatListId")
    intAdapter.toJson(writer, value_.chatListId)
    writer.endObject()
  }
}
