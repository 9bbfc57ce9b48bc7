/*
 * Converts a ForwardTextMessage to and from a JSON object with an "event" string and a "data"
 * value handled by the ForwardTextMessageEventSend adapter. The constructor fetches both delegate
 * adapters from the given Moshi once, and every fromJson and toJson call reuses them. Reading
 * accepts keys in any order and skips unknown ones. It fails if either key is absent or null.
 * Writing emits "event" then "data".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForwardTextMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ForwardTextMessage>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    private val forwardTextMessageEventSendAdapter: JsonAdapter<ForwardTextMessageEventSend>

    init {
        val options = JsonReader.Options.of("event", "data")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // The third argument only names the property in Moshi's error messages; it does not change
        // how the string is parsed.
        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "event")
        this.stringAdapter = stringAdapter
        val emptySet2 = emptySet<Annotation>()
        val forwardTextMessageEventSendAdapter: JsonAdapter<ForwardTextMessageEventSend> = moshi.adapter(
            ForwardTextMessageEventSend::class.java, emptySet2, "data"
        )
        this.forwardTextMessageEventSendAdapter = forwardTextMessageEventSendAdapter
    }

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(")
            append("ForwardTextMessage")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ForwardTextMessage {
        var event: String? = null
        var data_: ForwardTextMessageEventSend? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and the skipName/skipValue pair
            // then discards that name and its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here at once, so a null value and a missing key produce
                // different errors.
                0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "event", "event", reader
                )
                1 -> data_ = forwardTextMessageEventSendAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared throws only here, after endObject has consumed the object; a
        // key seen twice keeps its later value because each branch just reassigns.
        return ForwardTextMessage(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null value_ is refused; wrapping this adapter with nullSafe() is what lets callers write
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ForwardTextMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        forwardTextMessageEventSendAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
