/*
 * Reads and writes AuthData as a JSON object whose only recognised key is token, using a String
 * adapter from the Moshi instance. fromJson scans every key, keeps token, and discards all others;
 * it then requires that token was seen. toJson rejects a null value and otherwise emits a
 * single-key object.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AuthData].
 * @see AuthData
 */
@Keep
public class AuthDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthData>() {
    /**
     * Index 0 of this list is the token key, which the 0 branch in fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    @Keep
    override fun toString(): String = "GeneratedJsonAdapter(" + "AuthData" + ")"

    @Keep
    override fun fromJson(reader: JsonReader): AuthData {
        // Stays null until a token key is read; a later duplicate replaces the earlier value.
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for token fails immediately instead of being left for the
                // missing-key check.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped as name plus value, so {"token":"t","x":1} still
                    // parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without token, including {}, throws missingProperty here.
        return AuthData(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    @Keep
    override fun toJson(writer: JsonWriter, value_: AuthData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes {"token":"t"} for AuthData("t").
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
