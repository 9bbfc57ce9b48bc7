/*
 * Converts NickName to and from a JSON object whose only recognized key is "nickname". Reading
 * scans every key, keeps the nickname string and skips all others. A null nickname throws
 * unexpectedNull, and a missing one throws missingProperty after the object ends. Writing requires
 * a non-null value and emits just that key.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NickNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NickName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NickName").append(')') }

  public override fun fromJson(reader: JsonReader): NickName {
    var nickname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "nickname". A repeated key overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NickName(
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NickName?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.endObject()
  }

}
