/*
 * Converts NewMessage to and from a JSON object with fourteen keys, mapping the JSON key "msg" to
 * the text property. Reading puts each value in a local variable. It throws when a required field
 * (id, type, userId, targetId, chatListId, createdAt) is null or absent. A bit mask records which
 * defaultable parameters appeared. If all of them appeared, reading calls the plain constructor.
 * Otherwise it calls, through reflection, a constructor that takes the mask, so absent parameters
 * get their declared defaults. Writing emits all fourteen keys in a fixed order.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewMessage>() {
  /**
   * The position in this list is the index selectName returns, so the when branches below depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "msg", "type", "userId",
      "targetId", "chatListId", "avatar", "nickname", "forwardSenderName", "forwardSenderId",
      "createdAt", "localId", "file", "callTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "forwardSenderId")

  private val nullableFileMessageAdapter: JsonAdapter<FileMessage?> =
      moshi.adapter(FileMessage::class.java, emptySet(), "file")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "callTime")

  @Volatile
  private var constructorRef: Constructor<NewMessage>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NewMessage").append(')') }

  public override fun fromJson(reader: JsonReader): NewMessage {
    var id: Int? = null
    var text: String? = null
    var type: String? = null
    var userId: Int? = null
    var targetId: Int? = null
    var chatListId: Int? = null
    var avatar: String? = null
    var nickname: String? = null
    var forwardSenderName: String? = null
    var forwardSenderId: Int? = null
    var createdAt: String? = null
    var localId: String? = null
    var file: FileMessage? = null
    var callTime: Long? = null
    // All 32 bits start set. Each defaultable property that appears clears the bit at its
    // constructor parameter index; for example, text is parameter 1, so 0xfffffffd clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null replaces the
          // default rather than falling back to it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // type and createdAt use the non-null string adapter, so a JSON null throws unexpectedNull
        // instead of being stored.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        4 -> targetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
            "targetId", reader)
        5 -> chatListId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatListId",
            "chatListId", reader)
        6 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          forwardSenderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          forwardSenderId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        11 -> {
          // localId clears no bit, so it is passed as read and stays null when the key is missing.
          localId = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          file = nullableFileMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          callTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffcc3d is -1 with bits 1, 6, 7, 8, 9, 12 and 13 cleared, meaning every defaultable key
    // was seen. For example, a message with only the required keys plus "msg" leaves mask0 at
    // 0xfffffffd, which fails this check and goes to the reflective path.
    if (mask0 == 0xffffcc3d.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NewMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          text = text,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          targetId = targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
          chatListId = chatListId ?: throw Util.missingProperty("chatListId", "chatListId",
              reader),
          avatar = avatar,
          nickname = nickname,
          forwardSenderName = forwardSenderName,
          forwardSenderId = forwardSenderId,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          localId = localId,
          file = file,
          callTime = callTime
      )
    }
    // Parameter types follow NewMessage's primary constructor in order, then the Int mask and the
    // marker type that Kotlin adds to its default-argument constructor.
    val localConstructor: Constructor<NewMessage> = this.constructorRef ?:
        NewMessage::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, FileMessage::class.java, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Required values are still null-checked here. mask0 tells the constructor which parameters to
    // replace with defaults, and the final null fills the marker slot.
    @Suppress("UNCHECKED_CAST")
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        text,
        type ?: throw Util.missingProperty("type", "type", reader),
        userId ?: throw Util.missingProperty("userId", "userId", reader),
        targetId ?: throw Util.missingProperty("targetId", "targetId", reader),
        chatListId ?: throw Util.missingProperty("chatListId", "chatListId", reader),
        avatar,
        nickname,
        forwardSenderName,
        forwardSenderId,
        createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        localId,
        file,
        callTime,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: NewMessage?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    // Written as "msg" to match the key that fromJson reads into text.
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("targetId")
    intAdapter.toJson(writer, value.targetId)
    writer.name("chatListId")
    intAdapter.toJson(writer, value.chatListId)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("forwardSenderName")
    nullableStringAdapter.toJson(writer, value.forwardSenderName)
    writer.name("forwardSenderId")
    nullableIntAdapter.toJson(writer, value.forwardSenderId)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("localId")
    nullableStringAdapter.toJson(writer, value.localId)
    writer.name("file")
    nullableFileMessageAdapter.toJson(writer, value.file)
    writer.name("callTime")
    nullableLongAdapter.toJson(writer, value.callTime)
    writer.endObject()
  }

}
