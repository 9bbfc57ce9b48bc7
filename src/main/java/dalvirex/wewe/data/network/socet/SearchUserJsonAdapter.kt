/*
 * Parses and writes SearchUser objects with the keys "limit", "offset" and "login", where login is
 * required and limit and offset may be absent. fromJson records in a bitmask which optional keys
 * appeared. It then calls the plain constructor, or the defaults constructor found by reflection
 * and cached in constructorRef.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "login")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  /**
   * Set on the first use of the defaults constructor and reused afterwards; volatile so other
   * threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<SearchUser>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchUser").append(')') }

  override fun fromJson(reader: JsonReader): SearchUser {
    var limit: Int? = 0
    var offset: Int? = 0
    var login: String? = null
    // Starts with all bits set; bit 0 is cleared when limit is read and bit 1 when offset is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> login = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login", "login",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, since -1 and 0xfffffffe and 0xfffffffd leaves only bits
    // 0 and 1 off, meaning both optional values came from the JSON.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val limit = limit!!
      val offset = offset!!
      return SearchUser(
          limit = limit,
          offset = offset,
          login = login ?: throw Util.missingProperty("login", "login", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchUser> = this.constructorRef ?:
          SearchUser::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with the class
      // defaults: if only limit was read, the mask is 0xfffffffe, so bit 1 for offset is still set
      // and the 0 passed for offset is ignored.
      return localConstructor.newInstance(
          limit,
          offset,
          login ?: throw Util.missingProperty("login", "login", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchUser?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.endObject()
  }
}
