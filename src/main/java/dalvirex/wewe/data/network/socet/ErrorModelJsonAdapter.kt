/*
 * Reads and writes ErrorModel as a JSON object holding event and status, using Moshi's String and
 * Int adapters for the values. The fields build up in nullable locals as the keys arrive in any
 * order. Unknown keys are skipped, and the object is built only after endObject. An absent or null
 * key throws, so status never falls back to a default.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ErrorModel").append(')') }

  override fun fromJson(reader: JsonReader): ErrorModel {
    var event: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader leaves this object and any outer parse
    // continues at the next token.
    reader.endObject()
    return ErrorModel(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, event then status, whatever order they were read in.
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
