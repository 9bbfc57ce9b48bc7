/*
 * Converts a PublicKey to and from a JSON object whose only recognised key is "publicKey".
 * fromJson skips every other key and requires that one to be present and non-null. toJson writes
 * the value back as a one-key object.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublicKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicKey>() {
    /**
     * With only one name, selectName yields 0 for "publicKey" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publicKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "publicKey")

    /**
     * Capacity 31 is 21 for the prefix, plus 9 for "PublicKey", plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PublicKey")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PublicKey {
        var publicKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicKey =
                            stringAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("publicKey", "publicKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown pair and reaches this point with publicKey still
        // null, which throws a missing-property error.
        return PublicKey(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicKey")
        stringAdapter.toJson(writer, value_.publicKey)
        writer.endObject()
    }
}
