/*
 * Maps CallUser to and from a JSON object of three string keys, all read and written through one
 * shared Moshi string adapter. fromJson collects the keys in any order, skipping unknown ones,
 * then builds CallUser once the object ends, while toJson writes id, nickname and avatar in that
 * fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CallUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "avatar")

  /**
   * The "id" argument only labels this lookup; the same instance also serves nickname and avatar.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * 30 is 21 for "GeneratedJsonAdapter(" plus 8 for "CallUser" plus 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CallUser").append(')')
  }

  override fun fromJson(reader: JsonReader): CallUser {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":"a","x":1,"nickname":"n","avatar":"v"}, selectName yields 0, -1, 1, 2, so "x"
      // and its value are skipped.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar"
            , reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws on its own, checked in the order id, nickname, avatar, so the first
    // missing one is the one reported.
    return CallUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
