package dalvirex.wewe.data.network.socet

/**
 * Holds only string constants in a companion object. Being const val, they are inlined at compile
 * time wherever they are used.
 */
class WebSocketEventRout {
    companion object {
        /**
         * Each value must match the event name on the wire exactly, including case, or an event
         * will not be matched.
         */
        const val CONNECTION = "connection"

        const val ERROR = "error"

        const val CHAT_MESSAGE = "chatMessage"

        const val CREATE_PRIVATE_CHAT = "createPrivateChat"
        const val CREATE_PUBLIC_CHAT = "createPublicChat"

        const val CHAT_MESSAGE_ALL = "chatMessageAll"

        const val IS_ONLINE_STATUS = "isOnlineStatus"

        const val GET_USERS_BY_LOGIN = "getUsersByLogin"

        /**
         * CLOSE and PING pair with close() and sendPing() on WebSocketClient.
         */
        const val CLOSE = "close"
        const val PING = "ping"

        const val ACTIVITY_START_CHAT_MESSAGE = "activityStartChatMessage"

        const val READ_CHAT_MESSAGE = "readChatMessage"

        const val UPDATE_USER = "updateUser"

        const val DELETE_CHAT = "deleteChat"

        const val INFO_CALL = "infoCall"

        const val CALL_STARTED = "callStarted"
        const val RE_CONNECT_TO_CALL = "reConnectToCall"

        const val JOIN_ROOM_CHAT_MESSAGE = "joinRoomChatMessage"
        const val LEAVE_ROOM_CHAT_MESSAGE = "leaveRoomChatMessage"

        const val CALL_IS_ACTIVE = "callIsActive"

        //Call
        const val CALL_JOIN = "join"
        const val CALL = "call"
        const val CALL_EACH_OTHER = "callEachOther"
        const val INCOMING = "incoming"
        /**
         * The call signaling names use hyphens, unlike the camelCase chat names, and have to be
         * written exactly as shown.
         */
        const val SESSION_DESCRIPTION = "session-description"
        const val ICE_CANDIDATE = "ice-candidate"
        const val ADD_PEER = "add-peer"
        const val RELAY_SDP = "relay-sdp"
        const val RELAY_ICE = "relay-ice"

    }
}
