/*
 * Converts a SearchUserEventSend to and from a JSON object with the keys "event" and "data",
 * handing each value to an adapter taken from the Moshi instance at construction. fromJson reads
 * the keys in any order, skips unknown ones and builds the object; toJson writes both keys in a
 * fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchUserEventSendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchUserEventSend>() {
  /**
   * The index order here is what selectName returns, so it must match the branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "event")

  private val listOfSearchUserResponseAdapter: JsonAdapter<List<SearchUserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchUserResponse::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchUserEventSend").append(')') }

  override fun fromJson(reader: JsonReader): SearchUserEventSend {
    var event: String? = null
    var data: List<SearchUserResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = nullableStringAdapter.fromJson(reader)
        // An explicit null for "data" fails at once, while a missing "data" key fails only after
        // the object ends.
        1 -> data = listOfSearchUserResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchUserEventSend(
        event = event,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchUserEventSend?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("event")
    // A null event is passed to the nullable adapter rather than left out here.
    nullableStringAdapter.toJson(writer, value_.event)
    writer.name("data")
    listOfSearchUserResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
