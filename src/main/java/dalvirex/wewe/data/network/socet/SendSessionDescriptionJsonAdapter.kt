/*
 * Converts SendSessionDescription to and from a JSON object with the keys room, peerId and
 * sessionDescription using Moshi. fromJson walks the object once, matches each key against a fixed
 * options table, and passes each value to either a String adapter or a SessionDescriptionModel
 * adapter. It builds the object only after endObject, once every key has been seen. toJson writes
 * the three keys in a fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendSessionDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendSessionDescription>() {
    /**
     * The key order here sets the indexes that selectName returns: room is 0, peerId 1 and
     * sessionDescription 2, so any reordering must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room",
        "peerId", "sessionDescription")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "room")

    private val sessionDescriptionModelAdapter: JsonAdapter<SessionDescriptionModel> =
        moshi.adapter(SessionDescriptionModel::class.java, emptySet(), "sessionDescription")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SendSessionDescription").append(')') }

    override fun fromJson(reader: JsonReader): SendSessionDescription {
        var room: String? = null
        var peerId: String? = null
        var sessionDescription: SessionDescriptionModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws a JsonDataException here, while a missing key
                    // is caught only after the loop, when the object is built.
                    room = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("room", "room", reader)
                }
                1 -> {
                    peerId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("peerId", "peerId", reader)
                }
                2 -> {
                    sessionDescription = sessionDescriptionModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionDescription",
                                "sessionDescription", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SendSessionDescription(
            room = room ?: throw Util.missingProperty("room", "room",
                reader),
            peerId = peerId ?: throw Util.missingProperty("peerId", "peerId",
                reader),
            sessionDescription = sessionDescription ?:
                    throw Util.missingProperty("sessionDescription", "sessionDescription",
                reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SendSessionDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room")
        stringAdapter.toJson(writer, value_.room)
        writer.name("peerId")
        stringAdapter.toJson(writer, value_.peerId)
        writer.name("sessionDescription")
        sessionDescriptionModelAdapter.toJson(writer, value_.sessionDescription)
        writer.endObject()
    }
}
