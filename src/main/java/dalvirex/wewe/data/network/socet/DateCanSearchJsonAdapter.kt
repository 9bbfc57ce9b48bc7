/*
 * Reads and writes a DateCanSearch as a JSON object with one "dateCanSearch" key. fromJson skips
 * any other key and requires this one with a non-null string value. toJson writes only that key.
 * For example, {"x":1,"dateCanSearch":"a"} yields DateCanSearch("a"), and writing that back gives
 * {"dateCanSearch":"a"}.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateCanSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateCanSearch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateCanSearch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateCanSearch")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DateCanSearch").append(')')
  }

  override fun fromJson(reader: JsonReader): DateCanSearch {
    var dateCanSearch: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull right here. If the key is absent, the local stays null
        // and missingProperty is thrown after endObject.
        0 -> dateCanSearch = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateCanSearch", "dateCanSearch", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateCanSearch(
        dateCanSearch = dateCanSearch ?:
            throw Util.missingProperty("dateCanSearch", "dateCanSearch", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateCanSearch?) {
    // Null input throws instead of producing JSON null. Callers that need null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateCanSearch")
    stringAdapter.toJson(writer, value_.dateCanSearch)
    writer.endObject()
  }
}
