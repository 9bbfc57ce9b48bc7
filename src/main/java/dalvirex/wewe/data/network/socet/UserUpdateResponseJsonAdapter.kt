/*
 * Converts UserUpdateResponse to and from JSON through Moshi. It reads keys by index the same way
 * as the UserUpdate adapter, and it passes the "data" array to a list adapter that decodes each
 * element as UserUpdate. Unknown keys are skipped, missing keys stay null, and toJson writes
 * event, data and status in that order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes UserUpdateResponse as an object with "event", "data" and "status"; every key
 * may be null or absent.
 */
class UserUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdateResponse>() {
  /**
   * Indices 0, 1 and 2 in fromJson follow this order, so the names and the when branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "data", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "event")

  /**
   * Built from the parameterized type List<UserUpdate>, so Moshi decodes each array element with
   * its adapter for UserUpdate. For the annotated class, that is UserUpdateJsonAdapter.
   */
  private val nullableListOfUserUpdateAdapter: JsonAdapter<List<UserUpdate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserUpdate::class.java),
      emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserUpdateResponse").append(')') }

  /**
   * For example, {"event":"updateUser","data":[{"id":5}],"status":1} yields event "updateUser", a
   * one-item list holding UserUpdate(id=5) with its other fields null, and status 1.
   */
  override fun fromJson(reader: JsonReader): UserUpdateResponse {
    var event: String? = null
    var data: List<UserUpdate>? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = nullableStringAdapter.fromJson(reader)
        1 -> data = nullableListOfUserUpdateAdapter.fromJson(reader)
        2 -> status = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUpdateResponse(
        event = event,
        data = data,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: UserUpdateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    nullableStringAdapter.toJson(writer, value.event)
    writer.name("data")
    nullableListOfUserUpdateAdapter.toJson(writer, value.data)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
