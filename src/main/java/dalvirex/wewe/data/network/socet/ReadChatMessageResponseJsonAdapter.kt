/*
 * Converts ReadChatMessageResponse to and from a JSON object with the keys "event", "status" and
 * "data", passing each value to an adapter taken from the supplied Moshi instance. fromJson reads
 * the keys in any order into nullable locals and builds the response only after endObject. toJson
 * writes the three keys in a fixed order. A key present with JSON null and a key that is absent
 * both fail, but through different exceptions.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ReadChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReadChatMessageResponse>() {
    /**
     * Each position here is the index selectName returns, and it must match the when branches in
     * fromJson: 0 is event, 1 is status and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    private val readChatMessageAdapter: JsonAdapter<ReadChatMessage> =
        moshi.adapter(ReadChatMessage::class.java, emptySet(), "data")

    /**
     * The capacity of 45 is only a starting size for the builder, which grows if the text is
     * longer.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReadChatMessageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReadChatMessageResponse {
        var event: String? = null
        var status: Int? = null
        var data_: ReadChatMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 both the name and its value are consumed, so the reader stays lined up on the
            // next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    event = stringAdapter.fromJson(reader)
                    // An explicit null fails here at once, apart from the missingProperty check
                    // below for keys that never appear.
                    if (event == null) throw Util.unexpectedNull(
                        "event",
                        "event",
                        reader
                    )
                }

                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                2 -> {
                    data_ = readChatMessageAdapter.fromJson(reader)
                    // The first argument is the Kotlin property name, data_, and the second is the
                    // JSON key, "data".
                    if (data_ == null) throw Util.unexpectedNull(
                        "data_", "data", reader
                    )
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared, so {"event":"x","status":1}
        // fails on data. A repeated key keeps its last value, because each branch overwrites.
        return ReadChatMessageResponse(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadChatMessageResponse?) {
        // A null value is rejected with an exception rather than written as JSON null; per the
        // message, a nullSafe() wrapper is needed for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("data")
        readChatMessageAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
