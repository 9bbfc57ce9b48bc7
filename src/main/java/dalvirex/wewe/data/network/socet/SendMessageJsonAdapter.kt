/*
 * Maps SendMessage to and from a JSON object that holds "event" as a string and "data" as a
 * MessageEventSend, each handled by an adapter taken from the given Moshi instance. fromJson
 * accepts the two keys in any order, skips any others and requires both to be present and
 * non-null. toJson writes event first, then data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")
    private val messageEventSendAdapter: JsonAdapter<MessageEventSend> = moshi.adapter(MessageEventSend::class.java, emptySet(), "data")

    /**
     * 33 equals the built length: 21 for the prefix, 11 for "SendMessage" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SendMessage").append(')')
    }
  
    override fun fromJson(reader: JsonReader): SendMessage {
      var event: String? = null
      var data: MessageEventSend? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
          }
          1 -> {
            data = messageEventSendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          }
          
        }
      }
      reader.endObject()
      if (event == null) throw Util.missingProperty("event", "event", reader)
      if (data == null) throw Util.missingProperty("data_", "data", reader)
      return SendMessage(
        event = event,
        data = data,
      )
    }
  
    override fun toJson(writer: JsonWriter, value_: SendMessage?) {
      // Only non-null values can be written, and a null raises this exception instead of producing
      // a JSON null.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("event")
      stringAdapter.toJson(writer, value_.event)
      writer.name("data")
      messageEventSendAdapter.toJson(writer, value_.data)
      writer.endObject()
    }
  }
