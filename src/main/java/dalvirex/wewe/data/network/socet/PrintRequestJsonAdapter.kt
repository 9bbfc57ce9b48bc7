/*
 * Converts a PrintRequest to and from a JSON object that holds two integer ids, "chatListId" and
 * "userId", and a string "type". One Int adapter serves both ids. fromJson accepts the keys in any
 * order and skips unknown ones, then fails if any of the three is absent. toJson always writes
 * them in the order chatListId, userId, type.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrintRequest>() {
    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering these names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "userId", "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "chatListId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Capacity 34 is 21 prefix characters, plus 12 for "PrintRequest", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PrintRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PrintRequest {
        var chatListId: Int? = null
        var userId: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for an id throws at once instead of leaving the id
                    // unset, because the constructor needs a non-null Int.
                    chatListId =
                            intAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("chatListId", "chatListId", reader)
                }
                1 -> {
                    userId =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                                    "userId", reader)
                }
                2 -> {
                    type =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                                    "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so that the reader is left
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrintRequest(
            chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId",
                reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrintRequest?) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatListId")
        intAdapter.toJson(writer, value_.chatListId)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
