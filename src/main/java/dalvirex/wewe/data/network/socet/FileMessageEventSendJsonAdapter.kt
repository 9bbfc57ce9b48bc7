/*
 * Moshi adapter that reads and writes FileMessageEventSend as a JSON object with four keys.
 * fromJson accepts keys in any order through options and keeps the three nullable ids as read. It
 * tracks in mask0 whether type was seen, since type is the only parameter with a default. When
 * type is present it calls the primary constructor; otherwise it reflectively calls Kotlin's
 * synthetic defaults constructor, cached in constructorRef, so the default type is filled in.
 * toJson writes the four keys in fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class FileMessageEventSendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileMessageEventSend>() {

    /**
     * Index order here must match the when branches in fromJson, from 0 for chatListId to 3 for
     * type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chatListId", "targetId", "localId", "type"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "chatListId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "localId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type")

    @Volatile private var constructorRef: Constructor<FileMessageEventSend>? = null

    override fun fromJson(reader: JsonReader): FileMessageEventSend {
        var chatListId: Int? = null
        var targetId: Int? = null
        var localId: String? = null
        var type: String? = null
        // Bit n set means parameter n is absent and should take its default; -1 starts with every
        // bit set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatListId = nullableIntAdapter.fromJson(reader)
                1 -> targetId = nullableIntAdapter.fromJson(reader)
                2 -> localId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for type fails here, while a missing key leaves the
                    // default to apply.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 3, type's parameter index: -1 and 0xFFFFFFF7 gives -9, the value
                    // checked below.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor is enough
        if (mask0 == -9) {
            return FileMessageEventSend(chatListId, targetId, localId, type!!)
        }

        val constructor = this.constructorRef ?: FileMessageEventSend::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // type may be null here; its still-set mask bit makes the constructor use
        // MessageType.FILE.type, and the trailing null fills the marker slot.
        return constructor.newInstance(
            chatListId, targetId, localId, type,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileMessageEventSend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chatListId")
        nullableIntAdapter.toJson(writer, value_.chatListId)
        writer.name("targetId")
        nullableIntAdapter.toJson(writer, value_.targetId)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("FileMessageEventSend").append(')')
        }
    }
}
