/*
 * Converts the one-field PeerId to and from a JSON object with Moshi. It reads keys until the
 * object ends and skips any that are not peerId. A missing or null peerId throws.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeerIdJsonAdapter(moshi: Moshi) : JsonAdapter<PeerId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "peerId")

  /**
   * The capacity 28 is 21 characters of prefix, 6 for PeerId and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("PeerId").append(')')
  }

  override fun fromJson(reader: JsonReader): PeerId? {
    var peerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated peerId key keeps the last value read.
          peerId = stringAdapter.fromJson(reader)
          if (peerId == null) {
            throw Util.unexpectedNull("peerId", "peerId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} reaches this check and throws.
    if (peerId == null) {
      throw Util.missingProperty("peerId", "peerId", reader)
    }
    return PeerId(peerId)
  }

  override fun toJson(writer: JsonWriter, value_: PeerId?) {
    // Writing null needs the nullSafe wrapper, otherwise this throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("peerId")
    stringAdapter.toJson(writer, value_.peerId)
    writer.endObject()
  }
}
