/*
 * Receives text frames from an OkHttp WebSocket and routes them to app observers. It reads the
 * "event" field once. It then hands each frame to every registered observer whose interface
 * matches that event, re-parsing the whole text into the event's own model and passing on only its
 * data. Observers live in the shared SocketObservers collection, which callers change through
 * addObserver and removeObserver. After the observers run, an "error" frame with status 401 starts
 * a throttled close, ping and reconnect, and a "connection" frame with status 200 tells connect
 * observers and marks the client connected. The closing and failure callbacks both mark the socket
 * closed, and failure also reconnects at once.
 */
package dalvirex.wewe.data.network.socet

import android.util.Log
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import okhttp3.WebSocket
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.AddPeerWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallEachOtherWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallIsInitialWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallStartedEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.ConnectEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CreateChatWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CreatePublicChatWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.DeleteChatEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.EndCallWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.IceCandidateWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.IncomingWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.NewMessageAllWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.NewMessageWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.OnlineChatWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.PrintWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.ReConnectToCallEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.ReadChatMessage
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.SearchUserWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.SessionDescriptionWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.UserUpdateWebSocketEventObserver
import dalvirex.wewe.data.useCase.user.UserUseCase

/**
 * Uses webSocketClient to change and reopen the connection state, and reconnects after a 401 only
 * when userUseCase.ping succeeds.
 */
class WebSocketListener(
    private val moshi: Moshi,
    private val webSocketClient: WebSocketClient,
    private val socketObservers: SocketObservers,
    private val userUseCase: UserUseCase
) : okhttp3.WebSocketListener() {
    fun addObserver(observer: WebSocketEventObserver) {
        socketObservers.addObserverIfNotExists(observer)
    }

    fun removeObserver(observer: WebSocketEventObserver) {
        socketObservers.removeObserver(observer)
    }

    /**
     * Time in milliseconds of the last 401-triggered reconnect attempt; 0 means there has been
     * none yet.
     */
    private var time: Long = 0
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        // Parses only the envelope through the adapter below, so a frame without an event makes
        // this call throw and nothing after it runs; a null result leaves event null, which
        // matches no branch.
        val webSocketRequest: WebSocketRequest? =
            moshi.adapter(WebSocketRequest::class.java).fromJson(text)
        val event = webSocketRequest?.event

        // The when sits inside the loop, so the event is matched once per observer, and the text
        // is parsed again for each observer that matches; if no observer matches, no payload
        // parsing happens.
        socketObservers.observers.forEach { socketObserver ->
            when(event) {
                "createPrivateChat" -> {
                    // Each branch re-reads the full text with that event's model and forwards only
                    // its data, so a parse that gives null passes null to the observer.
                    if (socketObserver is CreateChatWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(NewChatEventSend::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "createPublicChat" -> {
                    if (socketObserver is CreatePublicChatWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(CreatePublicChatEvent::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "readChatMessage" -> {
                    if (socketObserver is ReadChatMessage)
                        socketObserver.onEvent(
                            moshi.adapter(ReadChatMessageResponse::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "chatMessage" -> {
                    if (socketObserver is NewMessageWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(NewMessageEventSend::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "chatMessageAll" -> {
                    if (socketObserver is NewMessageAllWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(NewMessageEventSend::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "getUsersByLogin" -> {
                    if (socketObserver is SearchUserWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(SearchUserEventSend::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "call" -> {
                    // "call", "incoming" and "callEachOther" all parse CallResponse but reach
                    // different observer types.
                    if (socketObserver is CallWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(CallResponse::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "session-description" -> {
                    if (socketObserver is SessionDescriptionWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(ResponseSessionDescriptionModel::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "ice-candidate" -> {
                    if (socketObserver is IceCandidateWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(ResponseIceCandidateSocketResponseModel::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "add-peer" -> {
                    if (socketObserver is AddPeerWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(PeerIdEvent::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "close" -> {
                    if (socketObserver is EndCallWebSocketEventObserver)
                        socketObserver.onEvent(
                            moshi.adapter(CloseEvent::class.java).fromJson(
                                text
                            )?.data
                        )
                }
                "infoCall" -> {
                    // This event carries no payload, so the observer is only signalled.
                    if (socketObserver is CallIsInitialWebSocketEventObserver)
                        socketObserver.onEvent()
                }
                "updateUser" -> {
                    if (socketObserver is UserUpdateWebSocketEventObserver)
                        // Only the first element of data is forwarded; first() throws
                        // NoSuchElementException on an empty collection, and that exception leaves
                        // onMessage.
                        socketObserver.onEvent(
                            moshi.adapter(UserUpdateResponse::class.java).fromJson(
                                text
                            )?.data?.first()
                        )
                }
                "incoming" -> {
                    if (socketObserver is IncomingWebSocketEventObserver)
                        socketObserver.onEvent(moshi.adapter(CallResponse::class.java).fromJson(text)?.data)
                }
                "activityStartChatMessage" -> {
                    if (socketObserver is PrintWebSocketEventObserver)
                        socketObserver.onEvent(moshi.adapter(PrintRequestEvent::class.java).fromJson(text)?.data)
                }
                "isOnlineStatus" -> {
                    if (socketObserver is OnlineChatWebSocketEventObserver)
                        socketObserver.onEvent(moshi.adapter(OnlineUpdateEventSend::class.java).fromJson(text)?.data)
                }
                "deleteChat" -> {
                    if (socketObserver is DeleteChatEventObserver)
                        // The frame's payload is ignored, and every matching observer receives
                        // true.
                        socketObserver.onEvent(true)
                }
                "callStarted" -> {
                    if (socketObserver is CallStartedEventObserver)
                        socketObserver.onEvent(moshi.adapter(CallStartedEvent::class.java).fromJson(text)?.data)
                }
                "callEachOther" -> {
                    if (socketObserver is CallEachOtherWebSocketEventObserver)
                        socketObserver.onEvent(moshi.adapter(CallResponse::class.java).fromJson(text)?.data)
                }
                "reConnectToCall" -> {
                    if (socketObserver is ReConnectToCallEventObserver)
                        socketObserver.onEvent(moshi.adapter(ReConnectToCallEvent::class.java).fromJson(text)?.data)
                }
                else -> {}
            }
        }
        // Runs after the observer loop, which has no branch for "error", so this frame is handled
        // only here.
        if (webSocketRequest?.event == "error") {
            val errorModel =
                moshi.adapter(ErrorModel::class.java).fromJson(text)
            // Only status 401 leads to a reconnect; other error statuses are dropped apart from
            // the log below.
            if (errorModel?.status == 401) {
                // Reconnect at most once every 15 seconds after a successful ping
                if (time == 0L || System.currentTimeMillis() - time > 15_000) {
                    // The time is stored before the ping, so the 15-second window applies even if
                    // the ping fails; for example, with time at 100_000, a 401 at 110_000 is
                    // ignored and one at 115_001 goes ahead.
                    time = System.currentTimeMillis()
                    // The socket is marked closed before the ping, so if the ping fails it stays
                    // closed until a later 401 or failure.
                    webSocketClient.setCloseSocket()
                    // Blocks the thread that delivers onMessage until the ping finishes.
                    runBlocking {
                        // Any exception from ping is caught here, so initializeWebSocket runs only
                        // after a successful ping.
                        runCatching {
                            userUseCase.ping()
                        }.onSuccess {
                            webSocketClient.initializeWebSocket(true)
                        }
                    }
                }
            }
        }
        if (webSocketRequest?.event == "connection") {
            val errorModel =
                moshi.adapter(ErrorModel::class.java).fromJson(text)
            // Connect observers are told before the client is marked connected, so during their
            // onEvent the client has not yet been set to connected.
            if (errorModel?.status == 200) {
                socketObservers.observers.forEach { socketObserver ->
                    if (socketObserver is ConnectEventObserver)
                        socketObserver.onEvent()
                }
                webSocketClient.setConnectSocket()
            }
        }
        // Every frame is logged after handling, but a frame whose handling throws is never logged.
        Log.e("!@#!@# event response", "onMessage: $text")
        println("Received message: $text")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        println("Closing : $code / $reason")
        // Only marks the socket closed; this callback does not reconnect.
        webSocketClient.setCloseSocket()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        // Unlike the 401 path, a failure reconnects at once, with no ping and no 15-second
        // throttle.
        webSocketClient.setCloseSocket()
        webSocketClient.initializeWebSocket(true)
    }
}
