/*
 * Maps UpdateUserPublicKey messages to and from a JSON object of the form {"event": string,
 * "data": PublicKey} through Moshi. Reading loops over keys, stores each recognised value in a
 * nullable local and skips the rest, then requires both to build the message. Writing mirrors this
 * with the same two keys. The string and PublicKey adapters are resolved once in the constructor
 * and reused by every call.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserPublicKeyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserPublicKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")
    private val publicKeyAdapter: JsonAdapter<PublicKey> =
        moshi.adapter(PublicKey::class.java, emptySet(), "data")

    override fun toString(): String {
        // Capacity 41 equals the result length: 21 + 19 + 1 characters.
        val builder = StringBuilder(41)
        builder.append("GeneratedJsonAdapter(").append("UpdateUserPublicKey").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateUserPublicKey {
        var event: String? = null
        var data_: PublicKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"event":"e","x":1,"data":{…}} takes branch 0, then -1 for x, then 1.
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }

                1 -> {
                    data_ = publicKeyAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (event == null) {
            throw Util.missingProperty("event", "event", reader)
        }
        if (data_ == null) {
            // Each required key is checked separately, so the exception names the first absent
            // one, event before data.
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateUserPublicKey(event, data_)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserPublicKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        // The payload's JSON shape is decided wholly by publicKeyAdapter.
        publicKeyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
