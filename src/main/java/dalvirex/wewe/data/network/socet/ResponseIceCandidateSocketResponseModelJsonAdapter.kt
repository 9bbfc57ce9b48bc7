/*
 * Maps ResponseIceCandidateSocketResponseModel to and from a JSON object with "event", "status"
 * and "data". The nested "data" object goes through Moshi's adapter for
 * IceCandidateSocketResponse. fromJson holds each value in a nullable local while walking the
 * object, then requires all three once the object is closed. toJson writes event, status and data
 * in that fixed order. An explicit null value and a missing key are reported separately.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ResponseIceCandidateSocketResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseIceCandidateSocketResponseModel>() {
    /**
     * selectName returns the position in this list, 0 for event, 1 for status and 2 for data, and
     * fromJson's branches depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "event")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    private val iceCandidateSocketResponseAdapter: JsonAdapter<IceCandidateSocketResponse> =
            moshi.adapter(IceCandidateSocketResponse::class.java, emptySet(), "data")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ResponseIceCandidateSocketResponseModel").append(')') }


    override fun fromJson(reader: JsonReader): ResponseIceCandidateSocketResponseModel {
        var event: String? = null
        var status: Int? = null
        var data_: IceCandidateSocketResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1, and its name and value are skipped so that parsing can go
            // on with the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) throw Util.unexpectedNull("event", "event", reader)
                }

                1 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }

                2 -> {
                    data_ = iceCandidateSocketResponseAdapter.fromJson(reader)
                    // The message reports property data_ against the JSON key data.
                    if (data_ == null) throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // Only keys never seen are still null here. For example, {"status":200,"data":{...}}
        // throws missingProperty for event.
        return ResponseIceCandidateSocketResponseModel(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseIceCandidateSocketResponseModel?) {
        // A null model cannot be written as JSON null; the call fails with an exception.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are always written in the same order, regardless of the order in which they
        // were read.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("data")
        iceCandidateSocketResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
