/*
 * Reads and writes SessionDescriptionModel as a JSON object with the keys sdp and type through
 * Moshi. Both fields are optional: fromJson leaves any absent key as null and accepts JSON null,
 * and it never throws for missing values. toJson always writes both keys, so a null field becomes
 * an explicit JSON null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDescriptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionDescriptionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdp",
        "type")

    /**
     * One String adapter serves both keys, and Moshi's built-in String adapter returns null for
     * JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sdp")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SessionDescriptionModel").append(')') }

    override fun fromJson(reader: JsonReader): SessionDescriptionModel {
        var sdp: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is sdp and 1 is type, following the options table, and a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> sdp = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionDescriptionModel(
            sdp = sdp,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionDescriptionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdp")
        nullableStringAdapter.toJson(writer, value_.sdp)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
