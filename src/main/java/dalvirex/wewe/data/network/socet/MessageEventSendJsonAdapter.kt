/*
 * Converts MessageEventSend to and from JSON with Moshi. It matches the four keys by index through
 * options and hands each value to a nullable Int, nullable String or non-null String adapter.
 * While reading, a bit mask records whether type was present. If it was, the primary constructor
 * runs directly; otherwise a cached reflective constructor fills in the declared default. Writing
 * emits chatListId, msg, localId and type in that fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageEventSendJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEventSend>() {

    private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "msg", "localId", "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "chatListId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "msg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "type")

    @Volatile
    private var constructorRef: Constructor<MessageEventSend>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("MessageEventSend").append(')')
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MessageEventSend? {
        var chatListId: Int? = null
        var msg: String? = null
        var localId: String? = null
        var type: String? = null
        // Bit 3 (value 8) stands for the fourth constructor parameter, type, and asks for its
        // default. All bits start set, and only bit 3 is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatListId = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    // Clearing bit 3 turns -1 into 0xfffffff7, which tells the check after the
                    // loop that type was supplied.
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with a type key leaves mask0 at 0xfffffff7, so the plain constructor
        // runs. Without that key mask0 stays -1, and the reflective path applies the default.
        if (mask0 == 0xfffffff7.toInt()) {
            return MessageEventSend(
                chatListId = chatListId,
                msg = msg,
                localId = localId,
                type = type as String,
            )
        }
        // This constructor takes the four values plus the mask and a marker. It is looked up once
        // and cached in the volatile field; two threads racing here only repeat the lookup.
        val localConstructor: Constructor<MessageEventSend> = this.constructorRef ?:
            MessageEventSend::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            chatListId,
            msg,
            localId,
            type,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageEventSend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatListId")
        nullableIntAdapter.toJson(writer, value_.chatListId)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
