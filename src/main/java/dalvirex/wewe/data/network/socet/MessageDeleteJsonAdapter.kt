/*
 * Reads and writes MessageDelete as a JSON object with chatListId, targetId, localId and type.
 * fromJson collects each field into a local and records in mask0 whether type was present. With
 * type present it calls the constructor directly. Otherwise it reflectively calls the Kotlin
 * default-arguments constructor so the class's default type applies. toJson writes all four keys
 * in a fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageDeleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageDelete>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatListId", "targetId",
      "localId", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chatListId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Cached on first reflective use and volatile so other threads see the stored constructor; a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MessageDelete>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageDelete").append(')') }

  override fun fromJson(reader: JsonReader): MessageDelete {
    var chatListId: Int? = null
    var targetId: Int? = null
    var localId: String? = null
    var type: String? = null
    // All bits set means every defaultable parameter keeps its default. Only bit 3, standing for
    // type as the fourth parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatListId = nullableIntAdapter.fromJson(reader)
        1 -> targetId = nullableIntAdapter.fromJson(reader)
        2 -> localId = nullableStringAdapter.fromJson(reader)
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"chatListId":5,"type":"x"} leaves mask0 at 0xfffffff7, so the direct call runs.
    // Without type, mask0 stays -1 and the reflective path below is taken. The cast holds because
    // this mask is reached only after type got a non-null value.
    if (mask0 == 0xfffffff7.toInt()) {
      return MessageDelete(
        chatListId = chatListId,
        targetId = targetId,
        localId = localId,
        type = type as String
      )
    }
    // The parameter list is MessageDelete's four plus an int mask and a marker, the signature
    // Kotlin uses for a constructor with default arguments.
    val localConstructor = this.constructorRef ?: MessageDelete::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // type is null here, and the set bit 3 tells the constructor to use the default in its place;
    // the trailing null fills the marker slot.
    return localConstructor.newInstance(
        chatListId,
        targetId,
        localId,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageDelete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatListId")
    nullableIntAdapter.toJson(writer, value_.chatListId)
    writer.name("targetId")
    nullableIntAdapter.toJson(writer, value_.targetId)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value_.localId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
