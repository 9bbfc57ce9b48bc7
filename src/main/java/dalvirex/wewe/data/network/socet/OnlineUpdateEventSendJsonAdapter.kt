/*
 * Converts OnlineUpdateEventSend to and from JSON with Moshi. A Moshi instance supplies
 * sub-adapters for the String, Int and IsOnline fields, and both directions hand each field to
 * them. Reading accepts keys in any order and skips unknown ones, but needs all three keys and no
 * null values.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineUpdateEventSendJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineUpdateEventSend>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering these names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * The primitive Int class is used because status is non-nullable, and a JSON null is still
   * caught below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val isOnlineAdapter: JsonAdapter<IsOnline> = moshi.adapter(IsOnline::class.java,
      emptySet(), "data")

  /**
   * The capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 21 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("OnlineUpdateEventSend").append(')')
  }

  override fun fromJson(reader: JsonReader): OnlineUpdateEventSend? {
    // Fields start as null so that a missing key can be told apart from one that is present once
    // the object is read.
    var event: String? = null
    var status: Int? = null
    var data_: IsOnline? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader)
          // A JSON null for a present key throws here, before the missing-key checks run.
          if (event == null) {
            throw Util.unexpectedNull("event", "event", reader)
          }
        }
        1 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        2 -> {
          data_ = isOnlineAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, even a nested object or array, are skipped, so extra
          // keys from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a key that is absent throws a missing-property
    // error naming both the property and its JSON key.
    if (event == null) {
      throw Util.missingProperty("event", "event", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (data_ == null) {
      throw Util.missingProperty("data_", "data", reader)
    }
    return OnlineUpdateEventSend(event, status, data_)
  }

  override fun toJson(writer: JsonWriter, value_: OnlineUpdateEventSend?) {
    // A null value throws here instead of writing JSON null; callers wanting null output must use
    // the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("data")
    isOnlineAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
