/*
 * Runs one voice or video call by joining WebSocket signalling events to a WebRTC peer connection,
 * and shows call state to the UI through LiveData flags. Socket events reach private observer
 * objects, which the UI registers through the add methods and onCleared removes; each observer
 * stores room or peer data or sets a flag. The calling side (isCall) creates an offer when a peer
 * joins and applies the answer it gets back, while the other side stores the incoming offer and
 * answers it. Both sides relay SDP through the socket to the current roomID and peerId and then
 * report callStarted. setNewWebRTC must supply a client before any SDP or ICE work can happen, and
 * endCall tears the call down through refresh.
 */
package dalvirex.wewe.ui.call

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import okhttp3.WebSocketListener

import org.webrtc.SessionDescription

import dalvirex.wewe.data.network.socet.CallRoomId
import dalvirex.wewe.data.network.socet.Close
import dalvirex.wewe.data.network.socet.IceCandidateSocketResponse
import dalvirex.wewe.data.network.socet.PeerId
import dalvirex.wewe.data.network.socet.ReConnectToCallPeerId
import dalvirex.wewe.data.network.socet.ResponseSessionDescription
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.AddPeerWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallEachOtherWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallIsInitialWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallStartedEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.CallWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.EndCallWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.FailWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.IceCandidateWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.IncomingWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.ReConnectToCallEventObserver
import dalvirex.wewe.data.network.socet.WebSocketEventObserver.SessionDescriptionWebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketListener as SocketListener
import dalvirex.wewe.data.network.webRTC.EasySdpObserver
import dalvirex.wewe.data.network.webRTC.WebRTCClient
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.call.model.FriendInfo
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.utils.extension.onMain

/**
 * webSocketListener is typed as the OkHttp listener, so each add and remove below only acts when
 * it is really the app's SocketListener subclass; for any other implementation no observer is
 * registered.
 */
class CallViewModel(
    private val webSocketClient: WebSocketClient,
    private val webSocketListener: WebSocketListener
) :
    ViewModel() {
    /**
     * Null until setNewWebRTC runs, and null again after refresh; every use is a safe call, so
     * offers, answers and ICE candidates that arrive while it is null are dropped.
     */
    var webRTCClient: WebRTCClient? = null

    private val createConnection = MutableLiveData(false)
    /**
     * Set true only when the server reports that the call started; refresh puts it back to false.
     */
    val setWebRTC = MutableLiveData(false)
    val busyCall = MutableLiveData<Close>()

    /**
     * Set true only by the reconnect event; nothing in this class resets it, refresh included.
     */
    var isReconnect = false

    /**
     * Marks the calling side: observeJoin creates an offer only when it is true, and
     * observeCallIsInitial picks inRoom over open. Only refresh writes it in this class.
     */
    var isCall = false
    /**
     * Set by createOffer and createAnswer before any SDP exists, so observeIncoming ignores new
     * incoming rooms for the whole call; refresh clears it.
     */
    var isCallActive = false
    var updateAfterCall = false

    val open = MutableLiveData(false)
    val reconnect = MutableLiveData(false)
    val endCall = MutableLiveData(false)
    val update = MutableLiveData(false)
    val inRoom = MutableLiveData(false)

    var friendId = -1
    var userName: String = ""
    var friendInfo: FriendInfo? = null
    /**
     * Target of every relaySdp call; filled by the AddPeer or reconnect events and emptied by
     * refresh.
     */
    private var peerId: String = ""
    /**
     * An empty string means no room: endCall and observeEndCall both check it.
     */
    var roomID: String = ""

    var room: CallRoomId? = null

    var isVideoCall = false

    var sessionDescription: ResponseSessionDescription? = null

    fun initSocket() {
        webSocketClient.initializeWebSocket()
    }

    fun isVideo(): Boolean {
        // For example, a room whose callType equals CallType.VIDEO.type gives true; no room or a
        // null callType gives false.
        return room?.callType?.equals(CallType.VIDEO.type) ?: false
    }

    fun closeSocket() = webSocketClient.close()

    fun setNewWebRTC(webRTCClient: WebRTCClient) {
        this.webRTCClient = webRTCClient
    }

    fun isCallIsActive(){
        webSocketClient.isCallIsActive(roomID)
    }

    /**
     * Rooms with a null room id are ignored, so roomID, room and isVideoCall always change
     * together; with isJoin true the room is also joined at once.
     */
    private fun setRoomData(data: CallRoomId, isJoin: Boolean? = false) {
        data.room?.let {
            roomID = it
            room = data
            isVideoCall = data.callType?.equals(CallType.VIDEO.type) ?: false
            if (isJoin == true)
                join()
        }
    }

    /**
     * Stores the room the server assigned but does not join it.
     */
    private val observeCall = object : CallWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? CallRoomId)?.let { callRoomId ->
                setRoomData(callRoomId)
            }

        }
    }

    /**
     * Stores the room and joins it straight away, unlike observeCall.
     */
    private val observeCallEachOther = object : CallEachOtherWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? CallRoomId)?.let { callRoomId ->
                setRoomData(callRoomId, true)
            }

        }
    }

    private val observeCallIsInitial = object : CallIsInitialWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            onMain {
                // The calling side is told it is in the room; otherwise the call screen opens only
                // if a room was stored by an earlier event.
                if (isCall) {
                    inRoom.value = true
                } else {
                    room?.let {
                        open.value = true
                    }
                }
            }
        }
    }

    private val observeIncoming = object : IncomingWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? CallRoomId)?.let { callRoomId ->
                if (!isCallActive) {
                    setRoomData(callRoomId)
                    // Asks the server about the room that was just stored, because isCallIsActive
                    // sends the current roomID.
                    isCallIsActive()
                }

            }
        }
    }

    private val observeEndCall = object : EndCallWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            onMain {
                // After refresh has cleared roomID, a late end-call event no longer raises endCall
                // or update.
                if (roomID.isNotEmpty()) {
                    endCall.value = true
                    update.value = true
                }
            }
        }
    }

    private val callStarted = object : CallStartedEventObserver() {
        override fun onEvent(data: Any?) {
            onMain {
                setWebRTC.value = true
            }
        }
    }

    private val observeFail = object : FailWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            // viewModelScope runs on the main dispatcher, which LiveData.value needs when the
            // socket callback comes from another thread.
            this@CallViewModel.viewModelScope.launch {
                this@CallViewModel.reconnect.value = true
            }
        }
    }

    private val reConnectToCall = object : ReConnectToCallEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? ReConnectToCallPeerId)?.let { reConnectToCallPeerId ->
                peerId = reConnectToCallPeerId.peerId
                this@CallViewModel.viewModelScope.launch {
                    isReconnect = true
                    reconnect.value = true
                }
            }
        }
    }

    private val observeJoin = object : AddPeerWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? PeerId)?.let { peerId ->
                this@CallViewModel.peerId = peerId.peerId
                // Only the calling side makes the offer; the other side waits for it in
                // observeOffer.
                if (isCall) {
                    this@CallViewModel.viewModelScope.launch {
                        createOffer()
                    }
                }
            }
        }
    }

    private val observeIceCandidate = object : IceCandidateWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? IceCandidateSocketResponse)?.let { iceCandidateSocketResponse ->
                this@CallViewModel.viewModelScope.launch {
                    // Candidates are added only if a WebRTC client exists at that moment.
                    webRTCClient?.addIceCandidate(iceCandidateSocketResponse.iceCandidate)
                }
            }
        }
    }

    private val observeOffer = object : SessionDescriptionWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            (data as? ResponseSessionDescription)?.let { responseSessionDescription ->
                if (responseSessionDescription.sessionDescription.type == "offer") {
                    this@CallViewModel.viewModelScope.launch {
                        sessionDescription = responseSessionDescription
                        createAnswer()
                    }
                } else if (responseSessionDescription.sessionDescription.type == "answer") {
                    // An answer completes the caller's negotiation: once the remote description is
                    // set, the server is told the call started.
                    webRTCClient?.setRemoteDescription(
                        SessionDescription(
                            if (responseSessionDescription.sessionDescription.type == "offer") SessionDescription.Type.OFFER else SessionDescription.Type.ANSWER,
                            responseSessionDescription.sessionDescription.sdp
                        ),
                        object : EasySdpObserver() {
                            override fun onSetSuccess() {
                                this@CallViewModel.viewModelScope.launch {
                                    webSocketClient.callStarted(roomID)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    private fun createOffer() {
        // Marked active before the async offer starts, so incoming calls are already blocked while
        // negotiation runs.
        isCallActive = true
        webRTCClient?.createOffer(object : EasySdpObserver() {
            override fun onCreateSuccess(description: SessionDescription?) {
                description?.let { sessionDescription ->
                    webRTCClient?.setLocalDescription(
                        sessionDescription,
                        this
                    )
                    // The offer is relayed right after the local description is requested, without
                    // waiting for that step to finish.
                    webSocketClient.relaySdp(
                        roomID,
                        peerId,
                        sessionDescription
                    )
                }
            }
        })
    }

    fun join() {
        // With an open socket the join is sent at once; otherwise the socket is started first.
        if (webSocketClient.isInitSocket())
            webSocketClient.join(roomID)
        else {
            webSocketClient.initializeWebSocket()
            // the socket is not open yet, join once it had time to connect
            Handler(Looper.getMainLooper()).postDelayed({
                webSocketClient.join(roomID)
            }, 1000L)

        }
    }

    fun createAnswer() {
        // Like createOffer, marks the call active before any SDP work begins.
        isCallActive = true
        val sdpObserver = object : EasySdpObserver() {
            override fun onCreateSuccess(description: SessionDescription?) {
                description?.let { sessionDescription ->
                    webRTCClient?.setLocalDescription(
                        sessionDescription,
                        this
                    )
                    webSocketClient.relaySdp(
                        roomID,
                        peerId,
                        sessionDescription
                    )
                    // The answering side reports callStarted once its answer is relayed, while the
                    // caller does so after applying that answer.
                    this@CallViewModel.viewModelScope.launch {
                        onMain {
                            webSocketClient.callStarted(roomID)
                        }
                    }
                }
            }
        }

        // Order matters: the stored offer must be set as the remote description before
        // createAnswer can run, so the answer is only created in its success callback.
        sessionDescription?.let { responseSdp ->
            responseSdp.sessionDescription?.let { descriptions ->
                webRTCClient?.setRemoteDescription(
                    SessionDescription(
                        if (descriptions.type == "offer") SessionDescription.Type.OFFER else SessionDescription.Type.ANSWER,
                        descriptions.sdp
                    ),
                    object : EasySdpObserver() {
                        override fun onSetSuccess() {
                            webRTCClient?.createAnswer(sdpObserver)
                        }
                    }
                )
            }
        }
    }

    fun endCall(type: CloseCallType) {
        // The peer connection is closed first, whether or not a room exists.
        webRTCClient?.close()
        if (roomID.isNotEmpty()) {
            webSocketClient.endCall(roomID, type)
        } else {
            // With no room there is nothing to tell the server, so only the UI flag is lowered.
            endCall.value = false
        }
        // refresh clears roomID and peerId, so later socket events for the old room find an empty
        // roomID.
        refresh()
    }

    /**
     * Resets call state for the next call but leaves isReconnect, sessionDescription, the friend
     * fields and the reconnect, update and inRoom flags as they were.
     */
    private fun refresh() {
        createConnection.value = false
        setWebRTC.value = false
        endCall.value = false
        isCallActive = false
        open.value = false
        isCall = false
        webRTCClient = null
        room = null
        peerId = ""
        roomID = ""
    }

    fun initCall(friendId: Int, callType: Int, chatListId: Int) {
        // Only sends the request; the room arrives later through the call or call-each-other
        // events.
        webSocketClient.initCall(friendId, callType, chatListId)
    }

    /**
     * Each add method registers one observer; calling one twice passes the same object to
     * addObserver again.
     */
    fun addCallObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeCall)
        }
    }

    fun addCallEachOtherObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeCallEachOther)
        }
    }

    fun addCallIsInitialObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeCallIsInitial)
        }
    }


    fun addIncomingObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeIncoming)
        }
    }

    fun addJoinObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeJoin)
        }
    }

    fun addIceCandidateObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeIceCandidate)
        }
    }

    fun addOfferObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeOffer)
        }
    }

    fun addEndCallObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeEndCall)
        }
    }

    fun addCallStartedObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(callStarted)
        }
    }

    fun addFailObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(observeFail)
        }
    }

    fun addReConnectToCallObserveWebSocketEventObserver() {
        if (webSocketListener is SocketListener) {
            webSocketListener.addObserver(reConnectToCall)
        }
    }

    /**
     * Removes all eleven observers, so the listener passed in stops calling into this ViewModel
     * once it is cleared.
     */
    override fun onCleared() {
        if (webSocketListener is SocketListener) {
            listOf(
                observeCall, observeCallEachOther, observeCallIsInitial, observeIncoming, observeJoin,
                observeIceCandidate, observeOffer, observeEndCall, callStarted, observeFail, reConnectToCall
            ).forEach { webSocketListener.removeObserver(it) }
        }
        super.onCleared()
    }
}
