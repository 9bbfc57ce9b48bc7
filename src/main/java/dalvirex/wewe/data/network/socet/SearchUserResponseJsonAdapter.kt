/*
 * Reads and writes SearchUserResponse JSON objects with the five keys listed in options. fromJson
 * collects values in any order and skips unknown keys. It rejects an explicit null for any field
 * except avatar, and after the object closes it rejects a missing id, nickname, login or
 * publicKey. Whether the avatar key appeared decides between the direct constructor and the cached
 * reflective defaults constructor.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname", "avatar",
      "login", "publicKey")

  /**
   * Only one Int adapter and one non-null String adapter are held; stringAdapter serves nickname,
   * login and publicKey alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * Looked up once, on the first object that lacks an avatar key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<SearchUserResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchUserResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchUserResponse {
    var id: Int? = null
    var nickname: String? = null
    var avatar: String? = null
    var login: String? = null
    var publicKey: String? = null
    // Only bit 2 is used; it tracks avatar, the third parameter, and is cleared when the avatar
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        2 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          // The bit clears even when the value is JSON null, so "avatar": null still takes the
          // direct constructor with a null avatar.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login",
            reader)
        4 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
            "publicKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with no avatar key the mask stays -1, which differs from 0xfffffffb, so the else
    // branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchUserResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          avatar = avatar,
          login = login ?: throw Util.missingProperty("login", "login", reader),
          publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchUserResponse> = this.constructorRef ?:
          SearchUserResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With bit 2 still set, the defaults constructor ignores the null passed for avatar and
      // applies the class default of null; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          avatar,
          login ?: throw Util.missingProperty("login", "login", reader),
          publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchUserResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("publicKey")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.endObject()
  }
}
