/*
 * Maps an IceCandidateSocketResponse to an object with a "room" string and a nested "iceCandidate"
 * object. The nested object goes to whatever adapter Moshi returns for IceCandidateSocket, so its
 * four required fields and their errors come from there. Unknown keys are skipped, and both keys
 * must be present and non-null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IceCandidateSocketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IceCandidateSocketResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "room",
        "iceCandidate"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "room"
    )

    /**
     * Fetched once at construction, so a Moshi that cannot supply an IceCandidateSocket adapter
     * fails here rather than at the first fromJson.
     */
    private val iceCandidateSocketAdapter: JsonAdapter<IceCandidateSocket> = moshi.adapter(
        IceCandidateSocket::class.java, emptySet(), "iceCandidate"
    )

    override fun toString(): String = buildString(capacity = 48) {
        append("GeneratedJsonAdapter(")
        append("IceCandidateSocketResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): IceCandidateSocketResponse {
        var room: String? = null
        var iceCandidate: IceCandidateSocket? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> room = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("room", "room", reader)

                // An error inside the nested candidate, such as a missing sdpMid, propagates out
                // of this call before the outer missing-key checks run.
                1 -> iceCandidate = iceCandidateSocketAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iceCandidate", "iceCandidate", reader)
            }
        }
        reader.endObject()

        // Example: {"room":"a"} is fully consumed, then this throws a missing-property error
        // naming iceCandidate.
        return IceCandidateSocketResponse(
            room = room ?: throw Util.missingProperty("room", "room", reader),
            iceCandidate = iceCandidate ?: throw Util.missingProperty(
                "iceCandidate",
                "iceCandidate",
                reader
            )
        )
    }

    /**
     * Refuses a null value_ and otherwise writes room before iceCandidate.
     */
    override fun toJson(writer: JsonWriter, value_: IceCandidateSocketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room")
        stringAdapter.toJson(writer, value_.room)
        writer.name("iceCandidate")
        iceCandidateSocketAdapter.toJson(writer, value_.iceCandidate)
        writer.endObject()
    }
}
