/*
 * Converts a CreatePublicChat to and from a JSON object with Moshi. fromJson reads the keys in any
 * order and matches each one by its index in options. It keeps each value in a nullable local and
 * builds the result only after all seven keys have appeared with non-null values. toJson writes
 * the same seven keys in a fixed order. One Int adapter and one String adapter, both built once
 * from the given Moshi, are shared by every field of their type.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePublicChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePublicChat>() {
  /**
   * The position of each name here is the index that selectName returns and that the branches in
   * fromJson match on. If this list is reordered without changing those branches, values land in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "lastMessageDate",
      "title", "avatar", "createdAt", "updateAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one String adapter serves all six string fields, even though it is requested under the
   * name "type".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreatePublicChat").append(')')
  }

  override fun fromJson(reader: JsonReader): CreatePublicChat {
    var id: Int? = null
    var type: String? = null
    var lastMessageDate: String? = null
    var title: String? = null
    var avatar: String? = null
    var createdAt: String? = null
    var updateAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws at once instead of leaving id unset. A repeated key overwrites
        // the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> lastMessageDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastMessageDate", "lastMessageDate", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        6 -> updateAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateAt", "updateAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed so the reader moves past the unknown key and its whole
          // value, nested objects or arrays included. Otherwise the next hasNext would see that
          // leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here. For
    // example, an object with six valid keys but no "avatar" fails, but only after the whole
    // object has been consumed.
    return CreatePublicChat(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        lastMessageDate = lastMessageDate ?:
            throw Util.missingProperty("lastMessageDate", "lastMessageDate", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updateAt = updateAt ?: throw Util.missingProperty("updateAt", "updateAt", reader)
    )
  }

  /**
   * Null input is rejected rather than written as JSON null. Wrapping this adapter with nullSafe()
   * handles null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: CreatePublicChat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is id, type, lastMessageDate, title, avatar, createdAt, updateAt, the
    // same order as options.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("lastMessageDate")
    stringAdapter.toJson(writer, value_.lastMessageDate)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updateAt")
    stringAdapter.toJson(writer, value_.updateAt)
    writer.endObject()
  }
}
