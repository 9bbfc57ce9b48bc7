/*
 * Reads and writes AddPeer as a JSON object with the keys peerId and createOffer, delegating each
 * value to a String or Boolean adapter taken from the Moshi instance at construction. fromJson
 * gathers the keys in any order into nullable locals and builds the object only after the closing
 * brace, once both are known. toJson writes both keys in a fixed order.
 */
package dalvirex.wewe.data.network.socet

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AddPeer].
 * @see AddPeer
 */
@Keep
public class AddPeerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddPeer>() {
    /**
     * selectName returns a key's position in this list, so 0 maps to peerId and 1 to createOffer;
     * reordering these strings would swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("peerId",
            "createOffer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "peerId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "createOffer")

    @Keep
    override fun toString(): String = "GeneratedJsonAdapter(" + "AddPeer" + ")"

    @Keep
    override fun fromJson(reader: JsonReader): AddPeer {
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var peerId: String? = null
        var createOffer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws unexpectedNull at once,
                // separately from a key that never appears.
                0 -> peerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peerId",
                        "peerId", reader)

                1 -> createOffer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createOffer",
                        "createOffer", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so extra keys
                    // are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty, so {"peerId":"a"} fails for lack of
        // createOffer.
        return AddPeer(
                peerId = peerId ?: throw Util.missingProperty("peerId", "peerId", reader),
                createOffer = createOffer ?: throw Util.missingProperty("createOffer",
                        "createOffer", reader)
        )
    }

    @Keep
    override fun toJson(writer: JsonWriter, value_: AddPeer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output for AddPeer("a", true) is {"peerId":"a","createOffer":true}, with peerId first.
        writer.beginObject()
        writer.name("peerId")
        stringAdapter.toJson(writer, value_.peerId)
        writer.name("createOffer")
        booleanAdapter.toJson(writer, value_.createOffer)
        writer.endObject()
    }
}
