/*
 * Converts UserUpdate to and from JSON through Moshi. fromJson matches each key by its index in a
 * fixed name list and hands the value to one of two shared nullable adapters. toJson writes all
 * four keys back in a fixed order. The adapter keeps no state between calls apart from these
 * prebuilt adapters and options.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes UserUpdate as an object with "id", "nickname", "login" and "avatar"; every key
 * may be null or absent.
 */
class UserUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdate>() {
  /**
   * The order of names sets the indices 0 to 3 used in fromJson. Reordering them without changing
   * the when branches would put values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "login",
      "avatar")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter is reused for nickname, login and avatar, since all three have the same
   * nullable type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nickname")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserUpdate").append(')') }

  /**
   * A key that never appears keeps its null start value. A key that appears twice ends with its
   * last value. For example, {"id":7,"login":"a","id":9} gives id 9, login "a" and null nickname
   * and avatar.
   */
  override fun fromJson(reader: JsonReader): UserUpdate {
    var id: Int? = null
    var nickname: String? = null
    var login: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> nickname = nullableStringAdapter.fromJson(reader)
        2 -> login = nullableStringAdapter.fromJson(reader)
        3 -> avatar = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdate(
        id = id,
        nickname = nickname,
        login = login,
        avatar = avatar
    )
  }

  /**
   * Each property goes through its nullable adapter rather than being skipped here, so null
   * properties are not filtered out at this point.
   */
  override fun toJson(writer: JsonWriter, value: UserUpdate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("login")
    nullableStringAdapter.toJson(writer, value.login)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }
}
