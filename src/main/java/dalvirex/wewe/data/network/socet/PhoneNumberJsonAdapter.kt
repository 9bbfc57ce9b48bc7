/*
 * Converts PhoneNumber to and from a JSON object holding one phoneNumber string, using Moshi's
 * String adapter. Reading skips unknown keys, and keeps the last value when the key repeats. A
 * missing or null phoneNumber throws.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneNumber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * The capacity 33 is 21 characters of prefix, 11 for PhoneNumber and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PhoneNumber").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneNumber? {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          // Explicit nulls are rejected, because the constructor takes a non-null String.
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key name is skipped first and then its value, since skipValue alone would not move
          // past the name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with null only when no phoneNumber key appeared at all.
    if (phoneNumber == null) {
      throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    }
    return PhoneNumber(phoneNumber)
  }

  override fun toJson(writer: JsonWriter, value_: PhoneNumber?) {
    // This adapter never writes JSON null, so nullable fields need nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
