/*
 * Converts JSON objects with the keys event, status and data to and from ReConnectToCallEvent
 * instances using Moshi. Reading walks the object key by key, matches each name against options by
 * index and passes the value to a per-type adapter. The nested data object goes through the
 * ReConnectToCallPeerId adapter. Writing emits the three keys in a fixed order. All three fields
 * are required and non-null, so a missing or null one fails the read.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReConnectToCallEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReConnectToCallEvent>() {
  /**
   * selectName returns indexes 0, 1 and 2 in this key order, so reordering the keys here means
   * updating the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "status")

  private val reConnectToCallPeerIdAdapter: JsonAdapter<ReConnectToCallPeerId> =
      moshi.adapter(ReConnectToCallPeerId::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ReConnectToCallEvent)"

  override fun fromJson(reader: JsonReader): ReConnectToCallEvent {
    var event: String? = null
    var status: Int? = null
    var data_: ReConnectToCallPeerId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites its earlier value: two "status" entries of 1 and
      // then 2 yield status 2.
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> data_ = reConnectToCallPeerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with every local still null, so the read fails on
    // event, the first one checked.
    return ReConnectToCallEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReConnectToCallEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("data")
    reConnectToCallPeerIdAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
