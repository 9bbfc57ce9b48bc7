/*
 * Converts PeerIdEvent to and from JSON with Moshi. It reads the event string and hands the nested
 * data object to the PeerId adapter that the Moshi instance provides. Unknown keys are skipped,
 * and a missing or null event or data throws.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeerIdEventJsonAdapter(moshi: Moshi) : JsonAdapter<PeerIdEvent>() {
  /**
   * Index 0 is event and index 1 is data, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val peerIdAdapter: JsonAdapter<PeerId> = moshi.adapter(PeerId::class.java, emptySet(),
      "data")

  /**
   * The capacity 33 is 21 characters of prefix, 11 for PeerIdEvent and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PeerIdEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): PeerIdEvent? {
    var event: String? = null
    var data_: PeerId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader)
          if (event == null) {
            throw Util.unexpectedNull("event", "event", reader)
          }
        }
        1 -> {
          // Parsing of the nested object is left to the PeerId adapter, so its own missing or null
          // peerId errors surface through this call.
          data_ = peerIdAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value of an unrecognised key, however deeply it is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, and that fails here with a
    // missing-property error.
    if (event == null) {
      throw Util.missingProperty("event", "event", reader)
    }
    if (data_ == null) {
      throw Util.missingProperty("data_", "data", reader)
    }
    return PeerIdEvent(event, data_)
  }

  override fun toJson(writer: JsonWriter, value_: PeerIdEvent?) {
    // A null top-level value throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    peerIdAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
