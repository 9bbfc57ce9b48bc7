package dalvirex.wewe.data.network.socet

/**
 * Each nested marker interface has no members of its own; it only tags which event kind an
 * observer receives.
 */
interface WebSocketEventObserver {
    /**
     * The payload is untyped, so each observer must cast data to the type its event carries.
     */
    fun onEvent(data: Any? = null)

    interface NewMessageWebSocketEventObserver : WebSocketEventObserver

    interface ConnectEventObserver : WebSocketEventObserver

    interface FailWebSocketEventObserver : WebSocketEventObserver

    interface CreateChatWebSocketEventObserver : WebSocketEventObserver

    interface CreatePublicChatWebSocketEventObserver : WebSocketEventObserver

    interface NewMessageAllWebSocketEventObserver : WebSocketEventObserver

    interface OnlineChatWebSocketEventObserver : WebSocketEventObserver

    interface SearchUserWebSocketEventObserver : WebSocketEventObserver

    interface ReadChatMessage : WebSocketEventObserver

    interface UserUpdateWebSocketEventObserver : WebSocketEventObserver

    interface DeleteChatEventObserver : WebSocketEventObserver

    interface PrintWebSocketEventObserver : WebSocketEventObserver

    interface CallStartedEventObserver : WebSocketEventObserver

    interface ReConnectToCallEventObserver : WebSocketEventObserver

    //Call

    interface CallEachOtherWebSocketEventObserver : WebSocketEventObserver

    interface CallIsInitialWebSocketEventObserver : WebSocketEventObserver

    interface CallWebSocketEventObserver : WebSocketEventObserver

    interface EndCallWebSocketEventObserver : WebSocketEventObserver

    interface IncomingWebSocketEventObserver : WebSocketEventObserver

    interface SessionDescriptionWebSocketEventObserver : WebSocketEventObserver

    interface AddPeerWebSocketEventObserver : WebSocketEventObserver

    interface IceCandidateWebSocketEventObserver : WebSocketEventObserver
}
