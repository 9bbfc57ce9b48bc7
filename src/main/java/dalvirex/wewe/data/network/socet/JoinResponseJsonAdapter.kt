/*
 * Converts JoinResponse to and from a three-key JSON object, sharing one Moshi String adapter
 * between event and data and using an Int adapter for status. fromJson accepts the keys in any
 * order, skips unknown ones and requires all three to be present and non-null. toJson writes
 * event, status and data in that order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class JoinResponse(
 *   val event : kotlin.String,
 *   val status : kotlin.Int,
 *   val data : kotlin.String
 * ) {
 *   @field:Json(name = "event")
 *   val event : kotlin.String
 *
 *   @field:Json(name = "status")
 *   val status : kotlin.Int
 *
 *   @field:Json(name = "data")
 *   val data : kotlin.String
 * }
 * ```
 */
class JoinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoinResponse>() {
  /**
   * selectName gives 0 for event, 1 for status and 2 for data, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  override fun toString(): String =
      buildString(34) { append("GeneratedJsonAdapter(").append("JoinResponse").append(')') }

  override fun fromJson(reader: JsonReader): JoinResponse {
    var event: String? = null
    var status: Int? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          // The first argument, data_, is the property name shown in the error message, and the
          // second, data, is the JSON key that held the null.
          data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    // Example: {"event":"join","status":1} ends without data, so building the value throws
    // missingProperty for data even though the other two fields were read.
    return JoinResponse(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JoinResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
