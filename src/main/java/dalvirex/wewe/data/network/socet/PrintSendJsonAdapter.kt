/*
 * Converts a PrintSend to and from a JSON object with an integer "chatListId" and a string "type".
 * fromJson reads the keys in any order and skips unknown ones. It builds the object only once both
 * keys have been found. toJson emits the two keys in that fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintSendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrintSend>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "chatListId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Capacity 31 is the 21-character prefix, plus 9 for "PrintSend", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PrintSend")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PrintSend {
        var chatListId: Int? = null
        var type: String? = null
        reader.beginObject()
        // Duplicate keys are not rejected; each later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatListId =
                            intAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("chatListId", "chatListId", reader)
                }
                1 -> {
                    type =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                                    "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"type":"x"} ends the loop with chatListId still null, so the construction
        // below throws a missing-property error naming chatListId.
        reader.endObject()
        return PrintSend(
            chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * The write order is fixed no matter what order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value_: PrintSend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatListId")
        intAdapter.toJson(writer, value_.chatListId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
