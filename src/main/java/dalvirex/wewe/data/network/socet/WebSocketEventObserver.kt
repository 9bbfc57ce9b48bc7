/*
 * Defines a single callback, onEvent, that receives an untyped payload. Abstract subclasses each
 * tag one kind of socket event, for chats or for calls. A listener is made by extending the
 * matching class and implementing onEvent, so the event kind comes from the class chosen rather
 * than from a parameter.
 */
package dalvirex.wewe.data.network.socet

/**
 * Each nested abstract marker class has no members of its own; it only tags which event kind an
 * observer receives.
 */
interface WebSocketEventObserver {
    /**
     * data is Any? and defaults to null. An implementation must cast it to whatever its event
     * carries and must also cope with being called with no argument.
     */
    fun onEvent(data: Any? = null)

    abstract class NewMessageWebSocketEventObserver : WebSocketEventObserver

    abstract class ConnectEventObserver : WebSocketEventObserver

    abstract class FailWebSocketEventObserver : WebSocketEventObserver

    abstract class CreateChatWebSocketEventObserver : WebSocketEventObserver

    abstract class CreatePublicChatWebSocketEventObserver : WebSocketEventObserver

    abstract class NewMessageAllWebSocketEventObserver : WebSocketEventObserver

    abstract class OnlineChatWebSocketEventObserver : WebSocketEventObserver

    abstract class SearchUserWebSocketEventObserver : WebSocketEventObserver

    abstract class ReadChatMessage : WebSocketEventObserver

    abstract class UserUpdateWebSocketEventObserver : WebSocketEventObserver

    abstract class DeleteChatEventObserver : WebSocketEventObserver

    abstract class PrintWebSocketEventObserver : WebSocketEventObserver

    abstract class CallStartedEventObserver : WebSocketEventObserver

    abstract class ReConnectToCallEventObserver : WebSocketEventObserver

    //Call

    abstract class CallEachOtherWebSocketEventObserver : WebSocketEventObserver

    /**
     * These call-related markers cover call setup, ending, incoming calls and peer signaling,
     * paired with the hyphenated call names in WebSocketEventRout.
     */
    abstract class CallIsInitialWebSocketEventObserver : WebSocketEventObserver

    abstract class CallWebSocketEventObserver : WebSocketEventObserver

    abstract class EndCallWebSocketEventObserver : WebSocketEventObserver

    abstract class IncomingWebSocketEventObserver : WebSocketEventObserver

    abstract class SessionDescriptionWebSocketEventObserver : WebSocketEventObserver

    abstract class AddPeerWebSocketEventObserver : WebSocketEventObserver

    abstract class IceCandidateWebSocketEventObserver : WebSocketEventObserver
}
