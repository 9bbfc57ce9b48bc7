/*
 * Converts NewChatEventSend to and from JSON with Moshi. All three fields are required, so reading
 * fails on an explicit null or a missing key instead of using defaults. Keys are matched by index
 * against options and passed to String, Int and NewChatResponse adapters. The object is built only
 * after the whole JSON object has been read. Writing emits event, status and data in that order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewChatEventSendJsonAdapter(moshi: Moshi) : JsonAdapter<NewChatEventSend>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "event")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "status")

    private val newChatResponseAdapter: JsonAdapter<NewChatResponse> =
        moshi.adapter(NewChatResponse::class.java, setOf(), "data")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("NewChatEventSend").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewChatEventSend? {
        // Nullable locals record whether each key was seen, so null after the loop means the key
        // was absent. A repeated key keeps the last value read.
        var event: String? = null
        var status: Int? = null
        var data: NewChatResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event",
                        "event",
                        reader
                    )
                }

                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                2 -> {
                    // Errors name the property data_ and the JSON key data.
                    data = newChatResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }

                -1 -> {
                    // A key not in options is skipped along with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"event":"x","status":1} gets through the loop, but data is still null, so a
        // missing-property error for data is thrown here.
        return NewChatEventSend(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewChatEventSend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("data")
        newChatResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
