/*
 * Moshi adapter that converts FileMessage to and from a JSON object with id, fileName, type, size
 * and createdAt. fromJson reads keys in any order and rejects explicit nulls for the four non-null
 * fields. It records in mask0 whether fileName appeared, since fileName is the defaulted
 * parameter. Missing required fields throw only once the object is closed. A present fileName
 * leads to the primary constructor; an absent one goes through the cached synthetic defaults
 * constructor so FileMessage supplies its own default. toJson writes all five fields in fixed
 * order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class FileMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "fileName", "type", "size", "createdAt"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fileName")
    /**
     * Reused for both type and createdAt, which are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "size")

    @Volatile private var constructorRef: Constructor<FileMessage>? = null

    override fun fromJson(reader: JsonReader): FileMessage {
        var id: Int? = null
        var fileName: String? = null
        var type: String? = null
        var size: Long? = null
        var createdAt: String? = null
        // Starts with all bits set; only bit 1, fileName's parameter index, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately; a missing id is caught only after endObject.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: -1 and 0xFFFFFFFD is -3, so -3 means fileName was present,
                    // even when its value was null.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor is enough
        if (mask0 == -3) {
            // Each required field absent from the JSON raises missingProperty naming that field.
            return FileMessage(id ?: throw Util.missingProperty("id", "id", reader),
                fileName,
                type ?: throw Util.missingProperty("type", "type", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
            )
        }

        // Primitive int and long slots mirror the non-null id and size; the extra int is the mask
        // and the last slot is the default-constructor marker.
        val constructor = this.constructorRef ?: FileMessage::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // With bit 1 still set, the constructor ignores the null fileName passed here and uses its
        // declared default.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            fileName, type ?: throw Util.missingProperty("type", "type", reader),
            size ?: throw Util.missingProperty("size", "size", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("FileMessage").append(')')
        }
    }
}
