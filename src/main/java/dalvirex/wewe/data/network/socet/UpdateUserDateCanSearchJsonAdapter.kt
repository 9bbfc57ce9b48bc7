/*
 * Converts UpdateUserDateCanSearch messages to and from a two-key JSON object, "event" and "data",
 * with Moshi's streaming reader and writer. The constructor resolves one adapter for the event
 * string and one for the DateCanSearch payload, and both directions pass each value to them.
 * Reading takes keys in any order and skips unknown ones, but fails when either key is absent or
 * null.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserDateCanSearchJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUserDateCanSearch>() {
    /**
     * selectName gives 0 for "event", 1 for "data" and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")
    private val dateCanSearchAdapter: JsonAdapter<DateCanSearch> =
        moshi.adapter(DateCanSearch::class.java, emptySet(), "data")

    override fun toString(): String {
        // 45 is the exact output length: 21 prefix characters, 23 for the type name and one
        // closing parenthesis, so the builder never grows.
        val builder = StringBuilder(45)
        builder.append("GeneratedJsonAdapter(").append("UpdateUserDateCanSearch").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateUserDateCanSearch {
        var event: String? = null
        var data_: DateCanSearch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    event = stringAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }

                1 -> {
                    data_ = dateCanSearchAdapter.fromJson(reader)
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
        // A JSON null fails inside the loop, while a missing key is caught only here, after the
        // whole object has been consumed.
        if (event == null) {
            throw Util.missingProperty("event", "event", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateUserDateCanSearch(event, data_)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserDateCanSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("data")
        dateCanSearchAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
