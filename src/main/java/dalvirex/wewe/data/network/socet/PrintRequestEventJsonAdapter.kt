/*
 * Converts a PrintRequestEvent to and from a JSON object with the keys "event" and "data". Each
 * value is handed to an adapter taken from the Moshi instance. fromJson accepts the two keys in
 * any order and skips unknown ones, then fails if either key is missing. toJson always writes
 * "event" first and "data" second.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintRequestEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrintRequestEvent>() {
    /**
     * The position of each name fixes its branch number in fromJson: 0 is "event" and 1 is "data",
     * so reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "event")

    private val printRequestAdapter: JsonAdapter<PrintRequest> =
            moshi.adapter(PrintRequest::class.java, emptySet(), "data")

    /**
     * Capacity 39 is the exact label length: 21 for the prefix, 17 for "PrintRequestEvent" and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrintRequestEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PrintRequestEvent {
        var event: String? = null
        var data_: PrintRequest? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event =
                            stringAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("event", "event", reader)
                }
                1 -> {
                    data_ =
                            printRequestAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The null checks run only after the object closes, so an absent key is reported as a
        // missing property. An explicit JSON null has already thrown inside the loop.
        reader.endObject()
        return PrintRequestEvent(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrintRequestEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        printRequestAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
