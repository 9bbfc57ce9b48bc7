/*
 * Reads and writes ReadMessageEvent as a JSON object with three integer keys, all handled by one
 * int adapter obtained from Moshi. fromJson takes the keys in any order, skips unknown ones and
 * builds the event only once the whole object has been consumed. toJson always emits messageId,
 * chatListId and readabilityType, in that order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ReadMessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<ReadMessageEvent>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "chatListId",
            "readabilityType")

    /**
     * Only the first field's name is passed, yet this one adapter also serves chatListId and
     * readabilityType, since all three are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "messageId")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ReadMessageEvent").append(')')
        }


    override fun fromJson(reader: JsonReader): ReadMessageEvent {
        var messageId: Int? = null
        var chatListId: Int? = null
        var readabilityType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"chatListId":4,"extra":true,"messageId":9,"readabilityType":1}, selectName
            // yields 1, -1, 0 and 2. The extra pair is skipped, and the result is messageId 9,
            // chatListId 4 and readabilityType 1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    messageId = intAdapter.fromJson(reader)
                    if (messageId == null) throw Util.unexpectedNull("messageId",
                            "messageId", reader)
                }

                1 -> {
                    chatListId = intAdapter.fromJson(reader)
                    if (chatListId == null) throw Util.unexpectedNull("chatListId",
                            "chatListId", reader)
                }

                2 -> {
                    readabilityType = intAdapter.fromJson(reader)
                    if (readabilityType == null) throw Util.unexpectedNull("readabilityType",
                            "readabilityType", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the input makes missingProperty throw here, naming that key. If a key
        // appears twice, the later value wins.
        return ReadMessageEvent(
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId",
                    reader),
            chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId",
                    reader),
            readabilityType = readabilityType ?:
                    throw Util.missingProperty("readabilityType", "readabilityType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadMessageEvent?) {
        // Writing a null event throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)
        writer.name("chatListId")
        intAdapter.toJson(writer, value_.chatListId)
        writer.name("readabilityType")
        intAdapter.toJson(writer, value_.readabilityType)
        writer.endObject()
    }
}
