/*
 * Reads and writes SendIceDescription as a JSON object with the keys "room", "peerId" and
 * "iceCandidate". The two strings share one String adapter, and the candidate goes through an
 * adapter for IceCandidateSocket. Parsing accepts the keys in any order, ignores unknown ones and
 * checks for absent keys only after the object is closed. Writing emits the three keys in
 * declaration order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendIceDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<SendIceDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("room", "peerId", "iceCandidate")
  
    /**
     * The "room" argument only labels the lookup, and the same adapter also serves peerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "room")
  
    private val iceCandidateSocketAdapter: JsonAdapter<IceCandidateSocket> =
        moshi.adapter(IceCandidateSocket::class.java, emptySet(), "iceCandidate")
  
    /**
     * 40 is the exact length of the text built here: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendIceDescription").append(')')
    }
  
    override fun fromJson(reader: JsonReader): SendIceDescription {
      var room: String? = null
      var peerId: String? = null
      var iceCandidate: IceCandidateSocket? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // The index follows the order in options: 0 is room, 1 is peerId, 2 is iceCandidate. A key
        // given twice keeps its last value.
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room",
                reader)
          }
          1 -> {
            peerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peerId",
                "peerId", reader)
          }
          2 -> {
            iceCandidate = iceCandidateSocketAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("iceCandidate",
                "iceCandidate", reader)
          }

        }
      }
      reader.endObject()
      // A missing key throws here, while an explicit null was already rejected inside the loop, so
      // all three fields are required and non-null.
      if (room == null) throw Util.missingProperty("room", "room", reader)
      if (peerId == null) throw Util.missingProperty("peerId", "peerId", reader)
      if (iceCandidate == null) throw Util.missingProperty("iceCandidate", "iceCandidate", reader)
      return SendIceDescription(
          room = room,
          peerId = peerId,
          iceCandidate = iceCandidate
      )
    }
  
    override fun toJson(writer: JsonWriter, value_: SendIceDescription?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("room")
      stringAdapter.toJson(writer, value_.room)
      writer.name("peerId")
      stringAdapter.toJson(writer, value_.peerId)
      writer.name("iceCandidate")
      iceCandidateSocketAdapter.toJson(writer, value_.iceCandidate)
      writer.endObject()
    }
  }
