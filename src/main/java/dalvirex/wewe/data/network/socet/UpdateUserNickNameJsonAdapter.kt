/*
 * Reads and writes UpdateUserNickName messages as a JSON object holding an "event" string and a
 * "data" NickName, via Moshi. fromJson fills two nullable locals while scanning keys and builds
 * the message only after both are set; toJson emits the same two keys in a fixed order. Each
 * nested value goes through an adapter fetched from the Moshi instance once, at construction.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserNickNameJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserNickName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")
    private val nickNameAdapter: JsonAdapter<NickName> =
        moshi.adapter(NickName::class.java, emptySet(), "data")

    override fun toString(): String {
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("UpdateUserNickName").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateUserNickName {
        var event: String? = null
        var data_: NickName? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order is free: {"data":…,"event":"x"} fills the same locals as the reverse order
            // does.
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }

                1 -> {
                    data_ = nickNameAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next key; a nested
                    // object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (event == null) {
            throw Util.missingProperty("event", "event", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateUserNickName(event, data_)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserNickName?) {
        // A null message is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() is what allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        nickNameAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
