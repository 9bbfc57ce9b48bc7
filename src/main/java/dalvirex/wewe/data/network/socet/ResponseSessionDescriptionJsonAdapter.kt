/*
 * Reads and writes a ResponseSessionDescription as a JSON object keyed room, peerId and
 * sessionDescription. Each key's value goes through its own child adapter taken from Moshi at
 * construction. fromJson collects the three values while scanning the object and builds the result
 * only after endObject, and toJson writes the keys in that fixed order. All three are required and
 * non-null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseSessionDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseSessionDescription>() {
    /**
     * Key order sets the indexes selectName returns, which the when branches below match: room 0,
     * peerId 1, sessionDescription 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room", "peerId",
        "sessionDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "room")

    /**
     * peerId is untyped, so Moshi's Object adapter decides its shape: a JSON number 7 becomes the
     * Double 7.0, and an object becomes a Map.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "peerId")

    private val sessionDescriptionModelAdapter: JsonAdapter<SessionDescriptionModel> =
        moshi.adapter(SessionDescriptionModel::class.java, emptySet(), "sessionDescription")

    /**
     * Capacity 48 equals the 21 + 26 + 1 characters of the built text.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ResponseSessionDescription").append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseSessionDescription {
        var room: String? = null
        var peerId: Any? = null
        var sessionDescription: SessionDescriptionModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and an explicit JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room",
                            "room", reader)
                }

                1 -> {
                    peerId = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peerId",
                            "peerId", reader)
                }

                2 -> {
                    sessionDescription = sessionDescriptionModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionDescription", "sessionDescription",
                                    reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object fails here, so no partly filled result is returned.
        return ResponseSessionDescription(
            room = room ?: throw Util.missingProperty("room", "room", reader),
            peerId = peerId ?: throw Util.missingProperty("peerId", "peerId", reader),
            sessionDescription = sessionDescription ?: throw Util.missingProperty("sessionDescription",
                    "sessionDescription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseSessionDescription?) {
        // Null is refused; wrap with nullSafe() to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room")
        stringAdapter.toJson(writer, value.room)
        writer.name("peerId")
        anyAdapter.toJson(writer, value.peerId)
        writer.name("sessionDescription")
        sessionDescriptionModelAdapter.toJson(writer, value.sessionDescription)
        writer.endObject()
    }
}
