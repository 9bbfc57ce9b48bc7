/*
 * Reads and writes ReConnectToCallPeerId as a JSON object with one required string key, peerId,
 * through Moshi. Unknown keys are skipped. A null peerId fails as soon as it is read, and an
 * absent one fails after the object closes. Writing a null value is refused unless the adapter is
 * wrapped with nullSafe.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReConnectToCallPeerIdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReConnectToCallPeerId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "peerId")

  override fun toString(): String = "GeneratedJsonAdapter(ReConnectToCallPeerId)"

  override fun fromJson(reader: JsonReader): ReConnectToCallPeerId {
    var peerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for peerId and -1 for any other key, and that key is then discarded
      // along with its value so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> peerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peerId",
            "peerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReConnectToCallPeerId(
        peerId = peerId ?: throw Util.missingProperty("peerId", "peerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReConnectToCallPeerId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("peerId")
    stringAdapter.toJson(writer, value_.peerId)
    writer.endObject()
  }
}
