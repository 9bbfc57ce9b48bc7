/*
 * Declares what a socket client must offer: connection lifecycle (initialize, ping, close, connect
 * state), chat actions addressed by chatListId, and call signaling that exchanges WebRTC session
 * descriptions and ICE candidates for a room. Implementations decide how each call is encoded and
 * sent.
 */
package dalvirex.wewe.data.network.socet

import org.webrtc.SessionDescription
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType

interface WebSocketClient {
    /**
     * isFail is nullable and defaults to false, so callers may omit it. The interface gives no
     * meaning to null.
     */
    fun initializeWebSocket(
        isFail: Boolean? = false
    )

    fun close()

    fun sendPing()

    fun setCloseSocket()

    fun setConnectSocket()

    fun isInitSocket(): Boolean

    fun createChat(userId: Int, userKey: String, friendKey: String)

    fun searchUser(login: String)

    /**
     * Callers that omit type send ORDINARY. sendFileMessage defaults to FILE, while the forward,
     * edit and forward-file variants require an explicit type.
     */
    fun sendMessage(
        chatListId: Int,
        message: String,
        type: MessageType = MessageType.ORDINARY
    )

    fun sendForwardFileMessage(
        chatListId: Int,
        targetId: Int,
        forwardSenderId: Int,
        localId: String,
        type: MessageType
    )

    fun sendFileMessage(
        chatListId: Int,
        targetId: Int,
        localId: String,
        type: MessageType = MessageType.FILE
    )

    fun readMessage(
        chatListId: Int,
        messageId: Int,
        readType: Int
    )

    fun deleteMessage(
        chatListId: Int,
        messageId: Int
    )

    fun editMessage(
        chatListId: Int,
        message: String,
        messageId: Int,
        type: MessageType
    )
    fun forwardMessage(
        chatListId: Int,
        message: String,
        forwardSenderId: Int,
        type: MessageType
    )

    fun download(
        chatListId: Int
    )

    fun print(
        chatListId: Int
    )


    fun join(
        room: String
    )

    fun callStarted(
        room: String
    )

    fun reConnectToCall(
        room: String
    )


    fun initCall(
        friendId: Int,
        callType: Int,
        chatListId: Int
    )

    fun deleteChat(
        chatId: Int
    )

    fun endCall(
        room: String,
        type: CloseCallType
    )

    fun isCallIsActive(
        room: String
    )

    /**
     * Takes the platform's SessionDescription object, so callers pass the offer or answer as built
     * by the WebRTC library.
     */
    fun relaySdp(
        roomId: String,
        peerID: String,
        sdp: SessionDescription
    )

    fun relayIce(iceCandidateSocket: IceCandidateSocket)

    /**
     * Rooms here are Int, whereas join, callStarted, reConnectToCall, endCall and isCallIsActive
     * take a String room.
     */
    fun joinRoom(room: Int)

    fun leaveRoom(room: Int)

    fun updateUser(
        field: String
    )
}
