/*
 * Converts UpdateUserAvatar to and from a JSON object with the keys event and data via Moshi.
 * fromJson reads the keys in any order, sends event to a String adapter and data to an Avatar
 * adapter, skips unknown keys, and constructs the object only after the whole object has been
 * read. Both keys are required and non-null, so a missing or null one throws a JsonDataException.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserAvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserAvatar>() {
    /**
     * selectName returns 0 for event and 1 for data, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event",
        "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "event")

    private val avatarAdapter: JsonAdapter<Avatar> =
        moshi.adapter(Avatar::class.java, emptySet(), "data")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpdateUserAvatar").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserAvatar {
        var event: String? = null
        var data_: Avatar? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("event", "event", reader)
                }
                1 -> {
                    data_ = avatarAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the reader at this key's value, which must also be skipped
                    // before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UpdateUserAvatar(
            event = event ?: throw Util.missingProperty("event", "event",
                reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserAvatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        avatarAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
