/*
 * Converts CreatePublicChatEvent to and from a JSON object whose "event" key holds a string and
 * whose "data" key holds a nested chat object. The nested object is handed to a CreatePublicChat
 * adapter from Moshi, so that adapter's rules apply inside "data". This class only checks that
 * both keys are present and not null. toJson writes "event" first, then "data".
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreatePublicChatEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePublicChatEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Requested from Moshi when this adapter is built, so Moshi must be able to supply a
   * CreatePublicChat adapter at that point.
   */
  private val createPublicChatAdapter: JsonAdapter<CreatePublicChat> =
      moshi.adapter(CreatePublicChat::class.java, emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreatePublicChatEvent").append(')') }

  override fun fromJson(reader: JsonReader): CreatePublicChatEvent {
    var event: String? = null
    var data_: CreatePublicChat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
        }
        1 -> {
          // The local variable is named data_ while the JSON key is "data", and both names are
          // passed for the error message.
          data_ = createPublicChatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePublicChatEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePublicChatEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    createPublicChatAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
