/*
 * Reads and writes a ResponseSessionDescriptionModel as a JSON object with keys event, status and
 * data. fromJson scans the object once, sends each recognized key to a child adapter and skips the
 * others, then builds the model after endObject. toJson writes the same keys in that order. The
 * data value goes to Moshi's adapter for ResponseSessionDescription, so nested parsing follows
 * that type's own rules.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseSessionDescriptionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseSessionDescriptionModel>() {
    /**
     * Indexes follow this order: event 0, status 1, data 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")

    /**
     * status must be a JSON number that fits an int, so 200 passes and 2.5 makes the adapter
     * throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")

    private val responseSessionDescriptionAdapter: JsonAdapter<ResponseSessionDescription> =
        moshi.adapter(ResponseSessionDescription::class.java, emptySet(), "data")

    /**
     * Capacity 53 matches the 21 + 31 + 1 characters built.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("ResponseSessionDescriptionModel").append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseSessionDescriptionModel {
        var event: String? = null
        var status: Int? = null
        var data: ResponseSessionDescription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, so extra fields sent alongside event, status and data are
            // ignored.
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                            "event", reader)
                }

                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }

                2 -> {
                    // Error messages name this property data_ while citing the JSON key data.
                    data = responseSessionDescriptionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fail here, after the full object has been consumed.
        return ResponseSessionDescriptionModel(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseSessionDescriptionModel?) {
        // Null is refused; nullSafe() is needed to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("data")
        responseSessionDescriptionAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
