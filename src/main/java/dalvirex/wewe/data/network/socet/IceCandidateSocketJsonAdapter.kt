/*
 * Turns an IceCandidateSocket into a four-key JSON object and back. One string adapter serves
 * sdpMid, candidate and usernameFragment, and a primitive int adapter serves sdpMLineIndex. Both
 * come from the Moshi passed to the constructor. fromJson fills nullable locals while scanning
 * keys in any order. It builds the object only if all four keys were seen with non-null values.
 * toJson writes the keys in declaration order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IceCandidateSocketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IceCandidateSocket>() {

    /**
     * This order fixes the selectName indexes 0 to 3 in fromJson, so adding or reordering a name
     * must update the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sdpMid",
        "sdpMLineIndex",
        "candidate",
        "usernameFragment"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sdpMid"
    )

    /**
     * javaPrimitiveType gives the int type, so this adapter reads the value with nextInt and a
     * fractional number such as 1.5 fails instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "sdpMLineIndex"
    )

    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(")
        append("IceCandidateSocket")
        append(')')
    }

    override fun fromJson(reader: JsonReader): IceCandidateSocket {
        var sdpMid: String? = null
        // Kept nullable so null means "not seen yet"; an index of 0 is a real value and must not
        // be read as missing.
        var sdpMLineIndex: Int? = null
        var candidate: String? = null
        var usernameFragment: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The one stringAdapter is shared by three properties, so its "sdpMid" name is
                // only a label and has no bearing on candidate or usernameFragment.
                0 -> sdpMid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdpMid", "sdpMid", reader)

                1 -> sdpMLineIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sdpMLineIndex", "sdpMLineIndex", reader)

                2 -> candidate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("candidate", "candidate", reader)

                3 -> usernameFragment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usernameFragment", "usernameFragment", reader)
            }
        }
        reader.endObject()

        // Arguments are checked left to right, so if both candidate and usernameFragment are
        // absent, the exception names candidate.
        return IceCandidateSocket(
            sdpMid = sdpMid ?: throw Util.missingProperty("sdpMid", "sdpMid", reader),
            sdpMLineIndex = sdpMLineIndex ?: throw Util.missingProperty(
                "sdpMLineIndex",
                "sdpMLineIndex",
                reader
            ),
            candidate = candidate ?: throw Util.missingProperty("candidate", "candidate", reader),
            usernameFragment = usernameFragment ?: throw Util.missingProperty(
                "usernameFragment",
                "usernameFragment",
                reader
            )
        )
    }

    /**
     * A null value_ throws NullPointerException; wrap with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: IceCandidateSocket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdpMid")
        stringAdapter.toJson(writer, value_.sdpMid)
        writer.name("sdpMLineIndex")
        intAdapter.toJson(writer, value_.sdpMLineIndex)
        writer.name("candidate")
        stringAdapter.toJson(writer, value_.candidate)
        writer.name("usernameFragment")
        stringAdapter.toJson(writer, value_.usernameFragment)
        writer.endObject()
    }
}
