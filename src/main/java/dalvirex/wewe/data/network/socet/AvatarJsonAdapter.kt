/*
 * Reads and writes Avatar as a JSON object with a single avatar key, using a String adapter
 * obtained from the Moshi instance. fromJson walks all keys, keeps avatar, and skips anything
 * else; after the object closes, it requires that avatar was found. toJson throws on a null value
 * and otherwise writes the one key.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Avatar].
 * @see Avatar
 */
@Keep
public class AvatarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Avatar>() {
    /**
     * The 0 branch in fromJson corresponds to avatar, the only entry here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "avatar")

    @Keep
    override fun toString(): String = "GeneratedJsonAdapter(" + "Avatar" + ")"

    @Keep
    override fun fromJson(reader: JsonReader): Avatar {
        // Remains null until the avatar key is read; repeated keys keep the last value.
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present avatar with a JSON null value throws unexpectedNull rather than
                // producing an empty Avatar.
                0 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are consumed in full, so they do not disturb reading the rest of
                    // the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing avatar key throws missingProperty, so {} cannot produce an Avatar.
        return Avatar(
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
        )
    }

    @Keep
    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Avatar("x") is written as {"avatar":"x"}.
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
