/*
 * Part of the stand-in app server (see StandInServer.kt): the WebSocket at `/?token=…`. Frames are
 * `{event, status, data}`. It keeps the open connections, the chat rooms each has joined and the
 * calls in progress (their signalling is relayed between the peers), and stores through the chats
 * part (ChatsPart.kt) what clients send as messages.
 */
package dalvirex.wewe.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dalvirex.wewe.stubs.StandInServer.User
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

class SocketPart(private val server: StandInServer, private val chats: ChatsPart) : StandInServer.Extension {

    /** One open socket; its id is the peer id the call signalling uses. */
    class Conn(val id: String, val userId: Int, val ws: WebSocket) {
        val rooms = mutableSetOf<Int>()
    }

    class Call(val room: String, val chatListId: Int, val callerId: Int, val calleeId: Int, val callType: Int) {
        /** The connection of each user taking part so far, by user id. */
        val peers = linkedMapOf<Int, Conn>()
        var startedAt: Long? = null
    }

    val conns = mutableListOf<Conn>()
    val calls = linkedMapOf<String, Call>()
    /** Every frame sent, as "userId event", oldest first. */
    val sent = mutableListOf<String>()

    init { chats.socket = this }

    override fun reset() {
        conns.toList().forEach { it.ws.close(1001, null) }
        conns.clear(); calls.clear(); sent.clear()
    }

    override fun handle(request: RecordedRequest, user: User, path: String, body: JsonObject?): MockResponse? = null

    fun isOnline(userId: Int) = synchronized(server) { conns.any { it.userId == userId } }

    /** Answers the upgrade: the socket belongs to the user whose access token is in the query. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val user = server.authorized(request)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var conn: Conn? = null

            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(server) {
                if (user == null) {
                    webSocket.send(frame("error", 401, null)); webSocket.close(1008, "Unauthorized")
                    return@synchronized
                }
                val first = !isOnline(user.id)
                val opened = Conn(UUID.randomUUID().toString(), user.id, webSocket).also { conn = it; conns += it }
                send(opened, "connection", null)
                if (first) announce(user.id, true)
            }

            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(server) {
                val opened = conn ?: return@synchronized
                val frame = JsonParser.parseString(text).asJsonObject
                val data = frame.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                on(opened, server.users.firstOrNull { it.id == opened.userId } ?: return@synchronized,
                    frame.get("event").asString, data)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null); gone()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()

            fun gone() = synchronized(server) {
                val closed = conn ?: return@synchronized
                conn = null
                if (conns.remove(closed) && !isOnline(closed.userId)) announce(closed.userId, false)
            }
        })
    }

    private fun on(c: Conn, user: User, event: String, d: JsonObject) {
        val chat = d.int("chatListId")?.let { chats.chats[it] }?.takeIf { it.active(user.id) != null }
        val call = d.str("room")?.let { calls[it] }
        when (event) {
            "joinRoomChatMessage" -> d.int("room")?.takeIf { chats.chats[it]?.active(user.id) != null }?.let { c.rooms += it }
            "leaveRoomChatMessage" -> d.int("room")?.let { c.rooms -= it }
            "chatMessage" -> {
                chat ?: return refuse(c, event)
                val type = d.str("type") ?: "ORDINARY"
                val targetId = d.int("targetId") ?: 0
                val file = if (type == "FILE" || type == "FORWARD_USER_FILE") chats.files[targetId] ?: return refuse(c, event) else null
                chats.post(chat, user.id, type, d.str("msg"), targetId, d.str("localId"), d.int("forwardSenderId"), file)
            }
            "readChatMessage" -> chat?.let { chats.mark(it, user.id, d.int("messageId") ?: 0, d.int("readabilityType") ?: 1) }
            "getUsersByLogin" -> {
                val login = d.str("login").orEmpty()
                send(c, event, JsonArray().apply {
                    server.users.filter { it.id != user.id && login.isNotEmpty() && it.login.contains(login, ignoreCase = true) }
                        .drop(d.int("offset") ?: 0).take(d.int("limit") ?: 100)
                        .forEach {
                            add(chats.obj("id" to it.id, "nickname" to it.nickname, "avatar" to it.avatar,
                                "login" to it.login, "publicKey" to it.publicKey))
                        }
                })
            }
            "createPrivateChat" -> {
                val friend = chats.user(d.int("friendId"))?.takeIf { it.id != user.id } ?: return refuse(c, event)
                val created = chats.privateChat(user, friend, d.str("userKey").orEmpty(), d.str("friendKey").orEmpty())
                val reply = chats.obj(
                    "id" to created.id, "creatorId" to created.creatorId, "friendId" to friend.id, "type" to created.type,
                    "lastMessageDate" to created.lastMessageDate, "title" to friend.nickname, "avatar" to friend.avatar,
                    "createdAt" to created.createdAt, "updateAt" to created.updateAt, "weweId" to friend.weweId,
                    "isOnline" to isOnline(friend.id))
                toUser(user.id, event, reply); toUser(friend.id, event, reply)
            }
            "deleteChat" -> {
                chat ?: return refuse(c, event)
                val notified = if (chat.type == ChatsPart.PRIVATE || chat.members[user.id]?.role == ChatsPart.ADMIN) {
                    chats.remove(chat); chat.members.keys.toList()
                } else {
                    chat.members.remove(user.id); listOf(user.id)
                }
                notified.forEach { toUser(it, event, chats.obj("chatListId" to chat.id)) }
            }
            "activityStartChatMessage" -> chat?.let {
                toMembers(it, user.id, event, chats.obj("chatListId" to it.id, "userId" to user.id, "type" to d.str("type")))
            }
            "updateUser" -> {
                d.str("nickname")?.let { user.nickname = it }
                d.str("avatar")?.let { user.avatar = it }
                d.str("publicKey")?.let { user.publicKey = it }
                toUser(user.id, event, JsonArray().apply {
                    add(chats.obj("id" to user.id, "nickname" to user.nickname, "login" to user.login, "avatar" to user.avatar))
                })
            }
            "call" -> startCall(c, user, d)
            "callIsActive" -> {
                call ?: return send(c, "close", chats.obj("room" to d.str("room"), "type" to "END_CALL"))
                (call.peers.values + c).distinct().forEach { send(it, "infoCall", chats.obj("room" to call.room)) }
            }
            "join" -> {
                call ?: return send(c, "close", chats.obj("room" to d.str("room"), "type" to "END_CALL"))
                call.peers.filterKeys { it != user.id }.values.forEach { peer ->
                    send(peer, "add-peer", chats.obj("peerId" to c.id, "createOffer" to false))
                    send(c, "add-peer", chats.obj("peerId" to peer.id, "createOffer" to true))
                }
                call.peers[user.id] = c
            }
            "relay-sdp" -> conns.firstOrNull { it.id == d.str("peerId") }?.let {
                send(it, "session-description", chats.obj("room" to d.str("room"), "peerId" to c.id,
                    "sessionDescription" to d.get("sessionDescription")))
            }
            "relay-ice" -> conns.firstOrNull { it.id == d.str("peerId") }?.let {
                send(it, "ice-candidate", chats.obj("room" to d.str("room"), "iceCandidate" to d.get("iceCandidate")))
            }
            "callStarted" -> call?.let {
                if (it.startedAt == null) it.startedAt = System.currentTimeMillis()
                it.peers.values.forEach { peer -> send(peer, event, chats.obj("room" to it.room)) }
            }
            "reConnectToCall" -> call?.let {
                it.peers.filterKeys { id -> id != user.id }.values.forEach { peer -> send(peer, event, chats.obj("peerId" to c.id)) }
                it.peers[user.id] = c
            }
            "close" -> {
                call ?: return
                calls.remove(call.room)
                val type = d.str("type") ?: "END_CALL"
                listOf(call.callerId, call.calleeId).filter { it != user.id }
                    .forEach { toUser(it, event, chats.obj("room" to call.room, "type" to type)) }
                val callTime = call.startedAt?.let { (System.currentTimeMillis() - it) / 1000 }
                chats.chats[call.chatListId]?.let { chats.post(it, call.callerId, type, null, callTime = callTime) }
            }
        }
    }

    /** `call {friendId, callType, chatListId}`: rings the friend, or tells the caller they are busy or calling back. */
    private fun startCall(c: Conn, user: User, d: JsonObject) {
        val friend = chats.user(d.int("friendId"))?.takeIf { it.id != user.id } ?: return refuse(c, "call")
        val chatListId = d.int("chatListId") ?: -1
        calls.values.firstOrNull { it.callerId == friend.id && it.calleeId == user.id && it.startedAt == null }?.let { crossed ->
            send(c, "callEachOther", roomJson(crossed, friend))
            crossed.peers[friend.id]?.let { send(it, "callEachOther", roomJson(crossed, user)) }
            return
        }
        if (calls.values.any { friend.id == it.callerId || friend.id == it.calleeId }) {
            send(c, "close", chats.obj("room" to UUID.randomUUID().toString(), "type" to "BUSY"))
            chats.chats[chatListId]?.takeIf { it.active(user.id) != null }?.let { chats.post(it, user.id, "BUSY", null) }
            return
        }
        val call = Call(UUID.randomUUID().toString(), chatListId, user.id, friend.id, d.int("callType") ?: 0)
        calls[call.room] = call
        call.peers[user.id] = c
        send(c, "call", roomJson(call, friend))
        toUser(friend.id, "incoming", roomJson(call, user))
    }

    private fun roomJson(call: Call, other: User) = chats.obj(
        "room" to call.room, "callType" to call.callType,
        "user" to chats.obj("id" to other.id.toString(), "nickname" to other.nickname, "avatar" to (other.avatar ?: ""))
    )

    /** Sends a message to the chat's room (`chatMessage`) and to every member (`chatMessageAll`). */
    fun deliver(chat: ChatsPart.Chat, message: ChatsPart.Message, localId: String?) {
        val json = chats.messageJson(message, localId)
        conns.filter { chat.id in it.rooms && chat.active(it.userId) != null }.forEach { send(it, "chatMessage", json) }
        toMembers(chat, null, "chatMessageAll", json)
    }

    /** Sends to every connection of the chat's members, except those of [except]. */
    fun toMembers(chat: ChatsPart.Chat, except: Int?, event: String, data: Any?) =
        chat.members.values.filter { it.status != ChatsPart.EXCLUDED && it.userId != except }.forEach { toUser(it.userId, event, data) }

    fun toUser(userId: Int, event: String, data: Any?) = conns.filter { it.userId == userId }.forEach { send(it, event, data) }

    /** Tells everyone who shares a chat with [userId] that they came online or went offline. */
    private fun announce(userId: Int, online: Boolean) {
        chats.chats.values.filter { it.active(userId) != null }.flatMap { it.members.keys }.toSet().minus(userId)
            .forEach { toUser(it, "isOnlineStatus", chats.obj("isOnline" to online, "userId" to userId)) }
    }

    private fun refuse(c: Conn, event: String) =
        send(c, "error", chats.obj("event" to event, "message" to "Not found"), 404)

    private fun send(c: Conn, event: String, data: Any?, status: Int = 200) {
        sent += "${c.userId} $event"
        c.ws.send(frame(event, status, data))
    }

    private fun frame(event: String, status: Int, data: Any?) =
        JsonObject().apply {
            addProperty("event", event); addProperty("status", status)
            if (data != null) add("data", server.gson.toJsonTree(data))
        }.toString()

    private fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.int(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()
}

/** The socket part of the running stand-in. */
val StandInServer.socket: SocketPart get() = extensions.filterIsInstance<SocketPart>().single()
