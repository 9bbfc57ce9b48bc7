/*
 * Part of the stand-in app server (see StandInServer.kt): chats with their members and each member's
 * encrypted chat key, messages, receipt and read marks, and uploaded files, kept in memory, with the
 * REST endpoints the app calls for them. Live delivery goes through the socket part (SocketPart.kt).
 */
package dalvirex.wewe.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dalvirex.wewe.stubs.StandInServer.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ChatsPart(private val server: StandInServer) : StandInServer.Extension {

    class Member(val userId: Int, var chatKey: String, var role: String) {
        var status = ORDINARY
        var lastReceived = 0
        var lastRead = 0
        /** The last message id an excluded member still sees. */
        var until = Int.MAX_VALUE
    }

    class Chat(val id: Int, val type: String, var title: String?, var avatar: String?, val creatorId: Int, val createdAt: String) {
        val members = linkedMapOf<Int, Member>()
        var lastMessageDate = createdAt
        var updateAt = createdAt
        fun active(userId: Int) = members[userId]?.takeIf { it.status != EXCLUDED }
    }

    class Message(
        val id: Int, val chatListId: Int, val userId: Int, val type: String, var msg: String?, val targetId: Int,
        val createdAt: String, val forwardSenderId: Int?, val file: StoredFile?, val callTime: Long?
    ) {
        var updateAt: String? = null
        var deleted = false
    }

    class StoredFile(val id: Int, val name: String, val type: String, val bytes: ByteArray, val createdAt: String)

    val chats = linkedMapOf<Int, Chat>()
    val messages = mutableListOf<Message>()
    val files = linkedMapOf<Int, StoredFile>()
    private val uploads = mutableMapOf<String, MutableMap<Int, ByteArray>>()
    private var lastChatId = 0
    private var lastMessageId = 0
    private var lastFileId = 0

    /** Set by the socket part; live events go out through it. */
    var socket: SocketPart? = null

    override fun reset() {
        chats.clear(); messages.clear(); files.clear(); uploads.clear()
        lastChatId = 0; lastMessageId = 0; lastFileId = 0
    }

    // ---- calls a test can make as well

    /** The stored messages of chat [chatId], oldest first, edits applied, deleted ones left out. */
    fun messagesOf(chatId: Int): List<Message> = synchronized(server) {
        messages.filter { it.chatListId == chatId && !it.deleted }
    }

    /** The chats [user] belongs to (excluded group members keep seeing theirs). */
    fun chatsOf(user: User): List<Chat> = synchronized(server) { chats.values.filter { user.id in it.members } }

    /** The private chat of [a] and [b], made with their encrypted keys unless they have one already. */
    fun privateChat(a: User, b: User, keyA: String, keyB: String): Chat = synchronized(server) {
        chats.values.firstOrNull { it.type == PRIVATE && it.members.keys == setOf(a.id, b.id) }
            ?: newChat(PRIVATE, null, null, a).apply {
                members[a.id] = Member(a.id, keyA, ADMIN); members[b.id] = Member(b.id, keyB, USER)
            }
    }

    /** A group made by [creator] holding [creatorKey]; [invites] maps each further member's id to its key. */
    fun group(creator: User, title: String, type: String, creatorKey: String, invites: Map<Int, String>, avatar: String? = null): Chat =
        synchronized(server) {
            newChat(type, title, avatar, creator).apply {
                members[creator.id] = Member(creator.id, creatorKey, ADMIN)
                invites.forEach { (id, key) -> if (user(id) != null) members[id] = Member(id, key, USER) }
                socket?.toMembers(this, creator.id, "createPublicChat", publicChatJson(this))
            }
        }

    /**
     * Stores a message from [userId] in [chat] with a new id, applies an edit (of the sender's own
     * message) or a delete (of any message in the chat) to its target, and sends it live:
     * `chatMessage` to the chat's room, `chatMessageAll` to every member.
     */
    fun post(
        chat: Chat, userId: Int, type: String, msg: String?, targetId: Int = 0, localId: String? = null,
        forwardSenderId: Int? = null, file: StoredFile? = null, callTime: Long? = null
    ): Message = synchronized(server) {
        val message = Message(++lastMessageId, chat.id, userId, type, msg, targetId, server.now(), forwardSenderId, file, callTime)
        messages += message
        chat.lastMessageDate = message.createdAt
        val target = messages.firstOrNull { it.id == targetId && it.chatListId == chat.id }
        if (type == "UPDATED") target?.takeIf { it.userId == userId }?.apply { this.msg = msg; updateAt = message.createdAt }
        if (type == "DELETED") target?.deleted = true
        chat.members[userId]?.apply { lastReceived = message.id; lastRead = message.id }
        socket?.deliver(chat, message, localId)
        message
    }

    /** Member [userId] of [chat] got ([readabilityType] 1) or read (2) the messages up to [messageId]. */
    fun mark(chat: Chat, userId: Int, messageId: Int, readabilityType: Int) = synchronized(server) {
        val member = chat.active(userId) ?: return@synchronized
        member.lastReceived = maxOf(member.lastReceived, messageId)
        if (readabilityType == 2) member.lastRead = maxOf(member.lastRead, messageId)
        socket?.toMembers(chat, userId, "readChatMessage", obj(
            "messageId" to messageId, "chatListId" to chat.id, "readabilityType" to readabilityType, "userId" to userId))
    }

    /** [byId] invites the users keyed in [keys] (user id to their encrypted chat key) into [chat], or back into it. */
    fun invite(chat: Chat, byId: Int, keys: Map<Int, String>) = synchronized(server) {
        keys.forEach { (id, key) ->
            val invited = user(id) ?: return@forEach
            val member = chat.members.getOrPut(invited.id) { Member(invited.id, "", USER) }
            member.apply { chatKey = key; status = ORDINARY; role = USER; until = Int.MAX_VALUE }
            post(chat, byId, "INVITE_USERS", invited.nickname, invited.id)
        }
        socket?.toMembers(chat, null, "createPublicChat", publicChatJson(chat))
    }

    /** [byId] removes member [userId] from [chat]: they keep seeing the chat up to that DELETE_USER message. */
    fun exclude(chat: Chat, byId: Int, userId: Int) = synchronized(server) {
        val message = post(chat, byId, "DELETE_USER", null, userId)
        chat.members.getValue(userId).apply { status = EXCLUDED; until = message.id }
    }

    fun remove(chat: Chat) = synchronized(server) {
        chats.remove(chat.id); messages.removeAll { it.chatListId == chat.id }
    }

    fun user(id: Int?): User? = server.users.firstOrNull { it.id == id }

    // ---- REST

    override fun handle(request: RecordedRequest, user: User, path: String, body: JsonObject?): MockResponse? {
        val method = request.method
        val p = path.removePrefix("/api/v1/")
        val id = p.substringAfterLast('/').toIntOrNull()
        val url = request.requestUrl!!
        return when {
            method == "GET" && p == "user-chat-list" -> ok(JsonArray().apply { chatsOf(user).forEach { add(chatItem(it, user)) } })
            method == "GET" && p.startsWith("user-chat-list/") -> {
                val chat = chats[id]?.takeIf { user.id in it.members } ?: return notFound()
                ok(chatItem(chat, user))
            }
            method == "GET" && p == "message/new" -> {
                val chat = chats[url.queryParameter("chatListId")?.toIntOrNull()] ?: return notFound()
                val member = chat.members[user.id] ?: return notFound()
                ok(JsonArray().apply {
                    fresh(chat, member).drop(url.queryParameter("offset")?.toIntOrNull() ?: 0)
                        .take(url.queryParameter("limit")?.toIntOrNull() ?: 200).forEach { add(messageJson(it)) }
                })
            }
            method == "POST" && p == "message/change-receipt-status" -> {
                body!!.getAsJsonArray("details").map { it.asJsonObject }.forEach { detail ->
                    chats[detail.get("chatListId").asInt]?.let { mark(it, user.id, detail.get("messageId").asInt, 1) }
                }
                success()
            }
            method == "POST" && p == "chat/channel" -> {
                val invites = body!!.getAsJsonArray("userInvites").map { it.asJsonObject }
                    .associate { it.get("userId").asInt to it.get("chatKey").asString }
                val chat = group(user, body.get("title").asString, body.get("type")?.asString ?: GROUP, body.get("userKey").asString,
                    invites, body.get("avatar")?.takeIf { !it.isJsonNull }?.asString?.ifEmpty { null })
                ok(publicChatJson(chat))
            }
            method == "PATCH" && p.startsWith("chat/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                chat.title = body!!.get("title").asString; chat.updateAt = server.now()
                success()
            }
            method == "POST" && p.startsWith("chat/invite-people/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                invite(chat, user.id, body!!.getAsJsonArray("userInvites").map { it.asJsonObject }
                    .associate { it.get("userId").asInt to it.get("chatKey").asString })
                success()
            }
            method == "GET" && p.startsWith("chat/get-read-statuses/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                ok(JsonArray().apply {
                    chat.members.values.filter { it.userId != user.id && it.status != EXCLUDED }.forEach { member ->
                        val other = user(member.userId)
                        add(obj("lastMessageReceived" to member.lastReceived, "lastMessageRead" to member.lastRead,
                            "user" to obj("id" to member.userId, "nickname" to other?.nickname, "avatar" to other?.avatar)))
                    }
                })
            }
            method == "GET" && p.startsWith("chat-participant/list/") -> {
                val chat = chats[id]?.takeIf { user.id in it.members } ?: return notFound()
                ok(JsonArray().apply {
                    chat.members.values.filter { it.status != EXCLUDED }.forEach { member ->
                        val other = user(member.userId) ?: return@forEach
                        add(obj("chatUserRoleType" to member.role, "user" to obj("id" to other.id, "weweId" to other.weweId,
                            "nickname" to other.nickname, "avatar" to other.avatar, "publicKey" to other.publicKey)))
                    }
                })
            }
            method == "POST" && p.startsWith("chat-participant/leave/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                post(chat, user.id, "DELETE_USER", null, user.id)
                chat.members.remove(user.id)
                if (chat.members.isEmpty()) remove(chat)
                success()
            }
            method == "PATCH" && p.startsWith("chat-participant/change-access/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                val member = chat.active(body!!.get("userId").asInt) ?: return notFound()
                member.role = body.get("role").asString
                post(chat, user.id, "CHANGE_ACCESS", member.role, member.userId)
                success()
            }
            method == "POST" && p.startsWith("chat-participant/delete-person/") -> {
                val chat = activeChat(id, user) ?: return notFound()
                exclude(chat, user.id, chat.active(body!!.get("userId").asInt)?.userId ?: return notFound())
                success()
            }
            method == "POST" && p == "file/upload-chunk" -> {
                val parts = parts(request)
                fun field(name: String) = parts[name]?.let { String(it) } ?: ""
                val key = "${user.id}/${field("resumableIdentifier")}"
                val chunks = uploads.getOrPut(key) { sortedMapOf() }
                chunks[field("resumableChunkNumber").toInt()] = parts["file"] ?: return server.error(400, "No file", "file")
                if (chunks.size < field("resumableTotalChunks").toInt()) return ok(JsonObject())
                uploads.remove(key)
                val bytes = Buffer().apply { chunks.values.forEach { write(it) } }.readByteArray()
                ok(obj("id" to store(field("resumableFilename"), field("type"), bytes).id))
            }
            method == "POST" && p == "file/upload-user-avatar" -> {
                user.avatar = avatarUrl(store("avatar", "IMAGE", parts(request)["file"] ?: return server.error(400, "No file", "file")))
                ok(obj("avatar" to user.avatar))
            }
            method == "POST" && p == "file/upload-chat-avatar" -> {
                val parts = parts(request)
                val chat = activeChat(parts["chatListId"]?.let { String(it).toIntOrNull() }, user) ?: return notFound()
                chat.avatar = avatarUrl(store("avatar", "IMAGE", parts["file"] ?: return server.error(400, "No file", "file")))
                ok(obj("avatar" to chat.avatar))
            }
            method == "GET" && p.startsWith("file/") -> {
                val file = files[id] ?: return notFound()
                MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(file.bytes))
            }
            else -> null
        }
    }

    // ---- JSON in the shapes the app parses

    /** A chat as [user] sees it in the chat list, with their own chat key and the messages not yet delivered to them. */
    fun chatItem(chat: Chat, user: User): JsonObject {
        val member = chat.members.getValue(user.id)
        val friendId = if (chat.type == PRIVATE) chat.members.keys.firstOrNull { it != user.id } else null
        val friend = user(friendId)
        return obj(
            "id" to chat.id, "type" to chat.type, "status" to member.status, "chatKey" to member.chatKey,
            "friendId" to (friendId ?: 0), "weweId" to friend?.weweId,
            "title" to if (chat.type == PRIVATE) friend?.nickname else chat.title,
            "avatar" to if (chat.type == PRIVATE) friend?.avatar else chat.avatar,
            "isOnline" to (friendId != null && socket?.isOnline(friendId) == true),
            "lastMessageDate" to chat.lastMessageDate,
            "countNewMessage" to visible(chat, member).count { it.userId != user.id && it.id > member.lastRead },
            "newMessages" to JsonArray().apply { fresh(chat, member).forEach { add(messageJson(it)) } }
        )
    }

    /** A message for both the REST lists (MessageItem) and the socket (NewMessage). */
    fun messageJson(message: Message, localId: String? = null): JsonObject {
        val sender = user(message.userId)
        return obj(
            "id" to message.id, "messageId" to message.id, "chatListId" to message.chatListId, "userId" to message.userId,
            "type" to message.type, "msg" to message.msg, "targetId" to message.targetId, "localId" to localId,
            "nickname" to sender?.nickname, "avatar" to sender?.avatar,
            "forwardSenderId" to message.forwardSenderId, "forwardSenderName" to user(message.forwardSenderId)?.nickname,
            "createdAt" to message.createdAt, "updateAt" to message.updateAt, "callTime" to message.callTime,
            "deletedFromServer" to 0,
            "file" to message.file?.let {
                obj("id" to it.id, "fileName" to it.name, "type" to it.type, "size" to it.bytes.size.toLong(), "createdAt" to it.createdAt)
            }
        )
    }

    /** A group as the app's CreateGroupResponse data and the socket's CreatePublicChat take it. */
    fun publicChatJson(chat: Chat) = obj(
        "id" to chat.id, "type" to chat.type, "title" to (chat.title ?: ""), "avatar" to (chat.avatar ?: ""),
        "lastMessageDate" to chat.lastMessageDate, "createdAt" to chat.createdAt, "updateAt" to chat.updateAt
    )

    fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, server.gson.toJsonTree(v)) } }

    // ---- inner workings

    private fun newChat(type: String, title: String?, avatar: String?, creator: User) =
        Chat(++lastChatId, type, title, avatar, creator.id, server.now()).also { chats[it.id] = it }

    private fun activeChat(id: Int?, user: User) = chats[id]?.takeIf { it.active(user.id) != null }

    private fun visible(chat: Chat, member: Member) =
        messages.filter { it.chatListId == chat.id && !it.deleted && it.id <= member.until }

    /** Messages from others that [member] has not confirmed as received. */
    private fun fresh(chat: Chat, member: Member) =
        visible(chat, member).filter { it.id > member.lastReceived && it.userId != member.userId }

    private fun store(name: String, type: String, bytes: ByteArray) =
        StoredFile(++lastFileId, name, type, bytes, server.now()).also { files[it.id] = it }

    private fun avatarUrl(file: StoredFile) = "https://${StandInServer.HOST}/api/v1/file/${file.id}"

    private fun parts(request: RecordedRequest): Map<String, ByteArray> {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        val reader = MultipartReader(request.body.clone(), boundary)
        val parts = mutableMapOf<String, ByteArray>()
        while (true) {
            val part = reader.nextPart() ?: break
            val name = PART_NAME.find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1) ?: continue
            parts[name] = part.body.readByteArray()
        }
        return parts
    }

    private fun ok(data: JsonElement) = server.ok(data.toString())
    private fun success() = server.json(200, """{"status":"success"}""")
    private fun notFound() = server.error(404, "Chat not found", "id")

    companion object {
        const val PRIVATE = "PRIVATE"
        const val GROUP = "GROUP"
        const val ORDINARY = "ORDINARY"
        const val EXCLUDED = "EXCLUDED"
        const val ADMIN = "ADMIN"
        const val USER = "USER"
        private val PART_NAME = Regex("""(?:^|;)\s*name="([^"]*)"""")
    }
}

/** The chats part of the running stand-in. */
val StandInServer.chats: ChatsPart get() = extensions.filterIsInstance<ChatsPart>().single()
