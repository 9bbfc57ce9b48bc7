/*
 * Converts NewChat to and from JSON with Moshi and requires friendId, userKey and friendKey. An
 * explicit null throws at once, while a key absent from the object throws only after the object
 * has been fully read. One String adapter serves both key fields, and unknown keys are skipped.
 * Writing emits the three keys in declaration order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewChatJsonAdapter(moshi: Moshi) : JsonAdapter<NewChat>() {

    private val options: JsonReader.Options = JsonReader.Options.of("friendId", "userKey", "friendKey")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "friendId")

    /**
     * Shared by userKey and friendKey, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "userKey")

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("NewChat").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewChat? {
        // Null marks a key not yet seen; a repeated key overwrites the earlier value.
        var friendId: Int? = null
        var userKey: String? = null
        var friendKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    friendId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "friendId",
                        "friendId",
                        reader
                    )
                }

                1 -> {
                    userKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userKey",
                        "userKey",
                        reader
                    )
                }

                2 -> {
                    friendKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "friendKey",
                        "friendKey",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"friendId":3,"userKey":"a"} reaches this point with friendKey still null, so
        // missingProperty is thrown for friendKey.
        return NewChat(
            friendId = friendId ?: throw Util.missingProperty("friendId", "friendId", reader),
            userKey = userKey ?: throw Util.missingProperty("userKey", "userKey", reader),
            friendKey = friendKey ?: throw Util.missingProperty("friendKey", "friendKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewChat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendId")
        intAdapter.toJson(writer, value_.friendId)
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.userKey)
        writer.name("friendKey")
        stringAdapter.toJson(writer, value_.friendKey)
        writer.endObject()
    }
}
