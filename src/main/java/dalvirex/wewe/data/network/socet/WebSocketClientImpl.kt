/*
 * Keeps one OkHttp WebSocket to the chat server and turns each chat, room and call action into a
 * JSON request, serialized with Moshi, that is sent over it. initializeWebSocket opens the socket
 * with the session access token in the query string and gives a WebSocketListener a reference to
 * this client. setConnectSocket and setCloseSocket flip the isInit flag, which gates both
 * reconnecting and pings. Room state is shared between calls: joinRoom records lastJoinRoom, which
 * setConnectSocket and sendMessage join again, and relaySdp stores the room and peer ids that
 * relayIce reuses.
 */
package dalvirex.wewe.data.network.socet

import com.squareup.moshi.Moshi

import java.util.UUID

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import org.webrtc.SessionDescription

import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ActionMessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

class WebSocketClientImpl(
    private val moshi: Moshi,
    private val apiSessionRepository: MobileApiSessionRepository,
    private val socketObservers: SocketObservers,
    private val userUseCase: UserUseCase
) : WebSocketClient {

    /**
     * True only between setConnectSocket and the next setCloseSocket or close. While it is true,
     * initializeWebSocket does nothing unless isFail is true, and sendPing is allowed to send.
     */
    private var isInit = false
    /**
     * Wall-clock milliseconds of the latest connection attempt, written each time
     * initializeWebSocket builds a socket.
     */
    var time: Long = 0

    /**
     * Replaced by every initializeWebSocket call that passes its guard. It is null before the
     * first such call, and while it is null every request is skipped.
     */
    private var webSocket: WebSocket? = null
    /**
     * One client is shared by every socket this class opens.
     */
    private val client = OkHttpClient()

    /**
     * Written by relaySdp and read by relayIce, together with peerID, so ICE relays go to the room
     * and peer of the most recent SDP relay.
     */
    private var roomId = ""

    private var peerID = ""

    /**
     * -1 means no room is joined. joinRoom ignores -1; leaveRoom resets to it for the last room.
     */
    private var lastJoinRoom = -1

    override fun setCloseSocket() {
        isInit = false
    }

    /**
     * Joins the room again before marking the socket ready, so the new connection is back in the
     * chat room. When no room is joined, joinRoom ignores the -1 and sends nothing.
     */
    override fun setConnectSocket() {
        joinRoom(lastJoinRoom)
        isInit = true
    }

    override fun initializeWebSocket(isFail: Boolean?) {
        // Example: with isInit true and isFail null, nothing happens; with isInit true and isFail
        // true, a fresh socket is still opened.
        if (!isInit || isFail == true) {
            time = System.currentTimeMillis()
            val token = apiSessionRepository.loadSessionInfo().accessToken()
            val request = Request.Builder()
                .url("${getBaseURL()}/?token=${token}")
                .build()
            webSocket = client.newWebSocket(
                request,
                WebSocketListener(
                    moshi,
                    this,
                    socketObservers,
                    userUseCase
                )
            )
            // Fail observers are told only after the replacement socket has been requested, and
            // only on an explicit failure, not on a first connect.
            if (isFail == true) {
                socketObservers.observers.forEach { it ->
                    when (it) {
                        is WebSocketEventObserver.FailWebSocketEventObserver -> {
                            it.onEvent()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun isInitSocket(): Boolean {
        return isInit
    }

    private fun getBaseURL(): String {
        // The scheme is fixed to secure WebSocket; the host comes from the stored server info.
        return "wss://${apiSessionRepository.getServerInfo()?.url}"
    }

    override fun sendPing() {
        val request = WebSocketRequest("ping", null)
        // A ping needs both the ready flag and an existing socket.
        if (isInit) {
            webSocket?.let { sendOrReconnect({ sendPing() }, request = request) }
        }
    }

    override fun joinRoom(room: Int) {
        if (room != -1) {
            lastJoinRoom = room
            val roomData = RoomData(room)
            val request = WebSocketRequest("joinRoomChatMessage", roomData)
            // The current chat id follows the room even when the send itself is skipped because no
            // socket exists.
            apiSessionRepository.setCurrentChatId(room)
            sendOrReconnect({ joinRoom(room) }, request = request)
        }
    }

    override fun leaveRoom(room: Int) {
        val roomData = RoomData(room)
        val request = WebSocketRequest("leaveRoomChatMessage", roomData)
        // The current chat id is cleared whatever room is left, but lastJoinRoom is reset only on
        // a match. Example: with room 5 joined, leaveRoom(3) keeps lastJoinRoom at 5 while the
        // current chat id becomes -1.
        apiSessionRepository.setCurrentChatId(-1)
        if (room == lastJoinRoom) lastJoinRoom = -1
        sendOrReconnect({ leaveRoom(room) }, request = request)
    }

    override fun updateUser(field: String) {
        val nick = NickName(field)
        val request = UpdateUserNickName("updateUser", nick)
        sendOrReconnect({ updateUser(field) }, request = request)
    }

    override fun sendMessage(
        chatListId: Int,
        message: String,
        type: MessageType
    ) {
        // Sends the join for the last room again before each text message. When no room is joined,
        // the -1 makes this step a no-op.
        joinRoom(lastJoinRoom)
        // Each call creates a new random UUID, so two identical calls still produce distinct
        // requests.
        val messageItem = MessageEventSend(
            chatListId,
            message,
            UUID.randomUUID().toString(),
            type.type
        )
        val request = SendMessage(
            "chatMessage",
            messageItem
        )
        sendOrReconnect({ sendMessage(chatListId, message, type) }, request = request)
    }

    override fun sendFileMessage(
        chatListId: Int,
        targetId: Int,
        localId: String,
        type: MessageType
    ) {
        // File messages carry the caller's localId instead of a generated UUID.
        val messageItem = FileMessageEventSend(
            chatListId,
            targetId,
            localId,
            type.type
        )
        val request = SendFileMessage(
            "chatMessage",
            messageItem
        )
        sendOrReconnect({ sendFileMessage(chatListId, targetId, localId, type) }, request = request)
    }

    override fun sendForwardFileMessage(
        chatListId: Int,
        targetId: Int,
        forwardSenderId: Int,
        localId: String,
        type: MessageType
    ) {
        // The payload puts localId before forwardSenderId, which is the reverse of this method's
        // parameter order.
        val messageItem = ForwardFileMessageEventSend(
            chatListId,
            targetId,
            localId,
            forwardSenderId,
            type.type
        )
        val request = ForwardFileMessage(
            "chatMessage",
            messageItem
        )
        sendOrReconnect({ sendForwardFileMessage(
            chatListId, targetId, forwardSenderId, localId, type
        ) }, request = request)
    }

    override fun editMessage(
        chatListId: Int,
        message: String,
        messageId: Int,
        type: MessageType
    ) {
        // messageId names the message being edited; the UUID is new on every call.
        val messageItem = MessageEditEventSend(
            chatListId,
            messageId,
            message,
            UUID.randomUUID().toString(),
            type.type
        )
        val request = EditMessage(
            "chatMessage",
            messageItem
        )
        sendOrReconnect({ editMessage(chatListId, message, messageId, type) }, request = request)
    }

    override fun forwardMessage(
        chatListId: Int,
        message: String,
        forwardSenderId: Int,
        type: MessageType
    ) {
        val forward = ForwardTextMessageEventSend(
            chatListId,
            forwardSenderId,
            message,
            UUID.randomUUID().toString(),
            type.type
        )
        val request = ForwardTextMessage(
            "chatMessage",
            forward
        )
        sendOrReconnect({
            forwardMessage(
                chatListId, message, forwardSenderId, type
            )
        }, request = request
        )
    }


    override fun deleteMessage(
        chatListId: Int,
        messageId: Int
    ) {
        // A delete carries only the two ids and a random UUID, with no message type.
        val messageItem = MessageDelete(
            chatListId,
            messageId,
            UUID.randomUUID().toString()
        )

        val request = DeleteMessage(
            "chatMessage",
            messageItem
        )

        sendOrReconnect({ deleteMessage(chatListId, messageId) }, request = request)
    }

    override fun readMessage(
        chatListId: Int,
        messageId: Int,
        readType: Int
    ) {
        // ReadMessageEvent takes messageId before chatListId, the reverse of this method's
        // parameters.
        val messageItem = ReadMessageEvent(
            messageId,
            chatListId,
            readType
        )
        val request = WebSocketRequest(
            "readChatMessage",
            messageItem
        )
        sendOrReconnect({ readMessage(chatListId, messageId, readType) }, request, )
    }

    override fun searchUser(login: String) {
        // The login is sent as given, with no trimming or empty check.
        val searchUserData = SearchUser(
            login = login
        )
        val request = WebSocketRequest(
            "getUsersByLogin",
            searchUserData
        )
        sendOrReconnect({ searchUser(login) }, request = request)

    }

    override fun createChat(userId: Int, userKey: String, friendKey: String) {
        // Both keys are passed through unchanged together with the user id.
        val newChat = NewChat(
            userId,
            userKey,
            friendKey
        )
        val request = WebSocketRequest(
            "createPrivateChat",
            newChat
        )
        sendOrReconnect({ createChat(userId, userKey, friendKey) }, request = request)
    }

    override fun deleteChat(chatId: Int) {
        val deleteChatData = DeleteChat(
            chatId
        )
        val request = WebSocketRequest(
            "deleteChat",
            deleteChatData
        )
        sendOrReconnect({ deleteChat(chatId) }, request = request)
    }

    override fun initCall(friendId: Int, callType: Int, chatListId: Int) {
        // The payload is named InitCallFromChat; the server event name is "call".
        val initCallData = InitCallFromChat(
            friendId,
            callType,
            chatListId
        )
        val request = WebSocketRequest(
            "call",
            initCallData
        )
        sendOrReconnect({ initCall(friendId, callType, chatListId) }, request = request)
    }

    override fun relaySdp(roomId: String, peerID: String, sdp: SessionDescription) {
        // These ids are stored before sending so that any later relayIce targets the same room and
        // peer.
        this.roomId = roomId
        this.peerID = peerID
        // Only an OFFER is sent as "offer"; every other type, including ANSWER and PRANSWER, is
        // sent as "answer".
        val sessionDescription = SessionDescriptionModel(
            sdp.description,
            if (sdp.type.name == "OFFER") "offer" else "answer",
        )
        val data = SendSessionDescription(
            roomId,
            peerID,
            sessionDescription
        )
        val request = WebSocketRequest(
            "relay-sdp",
            data
        )
        sendOrReconnect({ relaySdp(roomId, peerID, sdp) }, request = request)
    }

    override fun relayIce(iceCandidateSocket: IceCandidateSocket) {
        // Reuses the room and peer stored by the latest relaySdp; only the candidate comes from
        // the caller.
        val data = SendIceDescription(
            roomId,
            peerID,
            iceCandidateSocket
        )
        val request = WebSocketRequest(
            "relay-ice",
            data
        )
        sendOrReconnect({ relayIce(iceCandidateSocket) }, request = request)
    }

    override fun isCallIsActive(room: String) {
        // callIsActive, join and reConnectToCall all send the same JoinRoomId payload and differ
        // only in the event name.
        val join = JoinRoomId(room)
        val request = WebSocketRequest(
            "callIsActive",
            join
        )
        sendOrReconnect({ isCallIsActive(room) }, request = request)
    }

    override fun join(room: String) {
        val joinData = JoinRoomId(room)
        val request = WebSocketRequest(
            "join",
            joinData
        )
        sendOrReconnect({ join(room) }, request = request)
    }

    override fun callStarted(room: String) {
        // callStarted wraps just the room id.
        val callStartedData = CallStarted(room)
        val request = WebSocketRequest(
            "callStarted",
            callStartedData
        )
        sendOrReconnect({ callStarted(room) }, request = request)
    }

    override fun reConnectToCall(room: String) {
        val join = JoinRoomId(room)
        val request = WebSocketRequest(
            "reConnectToCall",
            join
        )
        sendOrReconnect({ isCallIsActive(room) }, request = request)
    }

    override fun endCall(room: String, type: CloseCallType) {
        // The CloseCallType is reduced to its type value before it is sent.
        val closeRoom = CloseRoom(
            room,
            type.type
        )
        val close = WebSocketRequest(
            "close",
            closeRoom
        )
        sendOrReconnect({ endCall(room, type) }, request = close)
    }

    override fun print(chatListId: Int) {
        // print and download send the same activity event and differ only in the action type:
        // INPUT_TEXT here, UPLOAD_FILE in download.
        val printMessage = PrintSend(
            chatListId,
            ActionMessageType.INPUT_TEXT.type
        )
        val printSend = WebSocketRequest(
            "activityStartChatMessage",
            printMessage
        )
        sendOrReconnect({ print(chatListId) }, request = printSend)
    }

    override fun download(chatListId: Int) {
        val printMessage = PrintSend(
            chatListId,
            ActionMessageType.UPLOAD_FILE.type
        )
        val printSend = WebSocketRequest(
            "activityStartChatMessage",
            printMessage
        )
        sendOrReconnect({ download(chatListId) }, request = printSend)
    }


    override fun close() {
        // 1001 is the standard WebSocket "going away" close status. Clearing isInit lets the next
        // initializeWebSocket call open a new socket.
        webSocket?.close(1001, null)
        isInit = false
    }

    private inline fun <reified T : Any> serialize(data: T): String {
        // The reified T lets Moshi look up an adapter for the compile-time type of the request, so
        // each request class must be one that Moshi can build an adapter for.
        return moshi.adapter<T>(T::class.java).toJson(data)
    }


    // Sends only when a socket exists; the action is not invoked here.
    private inline fun <reified T : Any> sendOrReconnect(action: () -> Unit, request: T) {
        // The safe call skips the argument as well, so nothing is serialized while there is no
        // socket.
        webSocket?.send(serialize(request))
    }

}
