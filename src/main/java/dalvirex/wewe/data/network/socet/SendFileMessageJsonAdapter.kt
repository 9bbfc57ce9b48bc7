/*
 * Converts SendFileMessage to and from a JSON object with the keys "event" and "data", handing
 * each value to a nested adapter taken from the Moshi instance given at construction. fromJson
 * collects both fields in any key order, skips keys it does not know, and builds the object only
 * after the closing brace. toJson always writes event first, then data.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFileMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SendFileMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "data")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event")

    private val fileMessageEventSendAdapter: JsonAdapter<FileMessageEventSend> = moshi.adapter(FileMessageEventSend::class.java, emptySet(), "data")
  
    /**
     * The capacity 37 is exactly the length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SendFileMessage").append(')')
    }
  
    override fun fromJson(reader: JsonReader): SendFileMessage {
      var event: String? = null
      var data: FileMessageEventSend? = null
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
            data = fileMessageEventSendAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          }
          
        }
      }
      reader.endObject()
      // A key given with a JSON null already failed in the loop with unexpectedNull, while a key
      // that never appears fails here with missingProperty. Both fields are therefore required and
      // non-null, and a key repeated in the input keeps its last value.
      if (event == null) throw Util.missingProperty("event", "event", reader)
      if (data == null) throw Util.missingProperty("data_", "data", reader)
      return SendFileMessage(
        event = event,
        data = data,
      )
    }
  
    override fun toJson(writer: JsonWriter, value_: SendFileMessage?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("event")
      stringAdapter.toJson(writer, value_.event)
      writer.name("data")
      fileMessageEventSendAdapter.toJson(writer, value_.data)
      writer.endObject()
    }
  }
