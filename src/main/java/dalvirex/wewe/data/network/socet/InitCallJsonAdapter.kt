/*
 * Converts InitCall, a pair of Int fields friendId and callType, to and from a JSON object, using
 * a single Moshi Int adapter for both. Reading accepts the two keys in any order and skips any
 * others, and it checks for absent keys only after the closing brace. Writing emits friendId, then
 * callType.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class InitCall(
 *   val friendId : kotlin.Int,
 *   val callType : kotlin.Int
 * ) {
 *   @field:Json(name = "friendId")
 *   val friendId : kotlin.Int
 *
 *   @field:Json(name = "callType")
 *   val callType : kotlin.Int
 * }
 * ```
 */
class InitCallJsonAdapter(moshi: Moshi) : JsonAdapter<InitCall>() {
  /**
   * selectName returns 0 for friendId and 1 for callType, matching the when branches below, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("friendId", "callType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "friendId")

  override fun toString(): String =
      buildString(30) { append("GeneratedJsonAdapter(").append("InitCall").append(')') }

  override fun fromJson(reader: JsonReader): InitCall {
    var friendId: Int? = null
    var callType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          friendId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
              "friendId", reader)
        }
        1 -> {
          callType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callType",
              "callType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested or not, must be consumed so that the
          // next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"callType":2,"extra":[1],"friendId":7} yields InitCall(friendId = 7, callType =
    // 2), while the same object without callType throws missingProperty here.
    return InitCall(
        friendId = friendId ?: throw Util.missingProperty("friendId", "friendId", reader),
        callType = callType ?: throw Util.missingProperty("callType", "callType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitCall?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friendId")
    intAdapter.toJson(writer, value_.friendId)
    writer.name("callType")
    intAdapter.toJson(writer, value_.callType)
    writer.endObject()
  }
}
