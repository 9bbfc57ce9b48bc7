/*
 * Reads and writes IsOnline as a JSON object, sending the isOnline key through a Moshi Boolean
 * adapter and userId through an Int adapter. On input both keys are required and must be non-null.
 * They may appear in any order, and unknown keys are skipped. Output writes them back as isOnline,
 * then userId.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class IsOnline(
 *   val isOnline : kotlin.Boolean,
 *   val userId : kotlin.Int
 * ) {
 *   @field:Json(name = "isOnline")
 *   val isOnline : kotlin.Boolean
 *
 *   @field:Json(name = "userId")
 *   val userId : kotlin.Int
 * }
 * ```
 */
class IsOnlineJsonAdapter(moshi: Moshi) : JsonAdapter<IsOnline>() {
  /**
   * Index 0 selects isOnline and index 1 selects userId in the when below, so both lists must stay
   * aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isOnline", "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOnline")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "userId")

  override fun toString(): String =
      buildString(30) { append("GeneratedJsonAdapter(").append("IsOnline").append(')') }

  override fun fromJson(reader: JsonReader): IsOnline {
    var isOnline: Boolean? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: {"isOnline":null,"userId":3} throws unexpectedNull at this branch, whereas
          // omitting isOnline entirely reaches missingProperty only after endObject.
          isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
              "isOnline", reader)
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the value is built so that the reader sits past the closing brace
    // for whatever reads next.
    reader.endObject()
    return IsOnline(
        isOnline = isOnline ?: throw Util.missingProperty("isOnline", "isOnline", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsOnline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isOnline")
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
