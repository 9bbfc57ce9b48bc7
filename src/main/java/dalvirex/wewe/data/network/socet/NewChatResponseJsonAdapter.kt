/*
 * Converts NewChatResponse to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, matches each against the options table by index, and decodes it with one of four delegate
 * adapters. It builds the data class only after the closing brace is read. toJson writes the
 * eleven keys in a fixed order that matches the property order. The delegate adapters are taken
 * from the Moshi instance once, at construction, and reused on every call.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewChatResponse>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for "id" through
   * 10 for "isOnline", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "creatorId", "friendId",
      "type", "lastMessageDate", "title", "avatar", "createdAt", "updateAt", "weweId", "isOnline")

  /**
   * One Int adapter serves id, creatorId and friendId, and one non-null String adapter serves only
   * type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * One nullable String adapter serves all seven optional string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastMessageDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOnline")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NewChatResponse").append(')') }

  override fun fromJson(reader: JsonReader): NewChatResponse {
    // Each property starts as null, so a required value still null after the loop means its key
    // never appeared.
    var id: Int? = null
    var creatorId: Int? = null
    var friendId: Int? = null
    var type: String? = null
    var lastMessageDate: String? = null
    var title: String? = null
    var avatar: String? = null
    var createdAt: String? = null
    var updateAt: String? = null
    var weweId: String? = null
    var isOnline: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present but holds JSON null fails here through unexpectedNull,
        // before the missing-key checks at the end are reached.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> creatorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId",
            "creatorId", reader)
        2 -> friendId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendId",
            "friendId", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // Optional keys accept JSON null without error, and if a key appears twice the later value
        // overwrites the earlier one.
        4 -> lastMessageDate = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> avatar = nullableStringAdapter.fromJson(reader)
        7 -> createdAt = nullableStringAdapter.fromJson(reader)
        8 -> updateAt = nullableStringAdapter.fromJson(reader)
        9 -> weweId = nullableStringAdapter.fromJson(reader)
        10 -> isOnline = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader positioned after this object for
    // whatever reads next.
    reader.endObject()
    // For example, {"id":1,"creatorId":2,"type":"x"} gets here with friendId still null, so
    // missingProperty throws for friendId.
    return NewChatResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        creatorId = creatorId ?: throw Util.missingProperty("creatorId", "creatorId", reader),
        friendId = friendId ?: throw Util.missingProperty("friendId", "friendId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        lastMessageDate = lastMessageDate,
        title = title,
        avatar = avatar,
        createdAt = createdAt,
        updateAt = updateAt,
        weweId = weweId,
        isOnline = isOnline
    )
  }

  override fun toJson(writer: JsonWriter, value: NewChatResponse?) {
    // A null value is rejected here instead of being written as JSON null, so a caller that needs
    // null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional fields are handed to the nullable adapters even when they are null, and the
    // writer's own null handling decides what is emitted for them.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("creatorId")
    intAdapter.toJson(writer, value.creatorId)
    writer.name("friendId")
    intAdapter.toJson(writer, value.friendId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("lastMessageDate")
    nullableStringAdapter.toJson(writer, value.lastMessageDate)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updateAt")
    nullableStringAdapter.toJson(writer, value.updateAt)
    writer.name("weweId")
    nullableStringAdapter.toJson(writer, value.weweId)
    writer.name("isOnline")
    nullableBooleanAdapter.toJson(writer, value.isOnline)
    writer.endObject()
  }
}
