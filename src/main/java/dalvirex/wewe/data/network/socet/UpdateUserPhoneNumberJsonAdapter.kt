/*
 * Serialises UpdateUserPhoneNumber messages as a JSON object with an "event" string and a "data"
 * PhoneNumber, using Moshi streaming. fromJson walks the object's keys into two nullable locals
 * and constructs the message only once both are present and non-null; toJson writes "event" then
 * "data". The nested PhoneNumber is handled entirely by the adapter the constructor obtains from
 * Moshi.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserPhoneNumberJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUserPhoneNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")
    private val phoneNumberAdapter: JsonAdapter<PhoneNumber> =
        moshi.adapter(PhoneNumber::class.java, emptySet(), "data")

    override fun toString(): String {
        val builder = StringBuilder(43)
        builder.append("GeneratedJsonAdapter(").append("UpdateUserPhoneNumber").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateUserPhoneNumber {
        var event: String? = null
        var data_: PhoneNumber? = null
        reader.beginObject()
        // hasNext turns false at the closing brace, so endObject below is reached only after every
        // key has been consumed.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }

                1 -> {
                    data_ = phoneNumberAdapter.fromJson(reader)
                    if (data_ == null) {
                        // The error reports both names: data_ as the property and data as the JSON
                        // key.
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
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateUserPhoneNumber(event, data_)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserPhoneNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, event before data, whatever order they were read in.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        phoneNumberAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
