/*
 * Drives alice's call screens end to end against `server`, with each other user as a `Peer` that
 * holds its own OkHttp web socket and plays the far side of the signalling by hand. `contact`
 * signs alice in once per test and adds a user with a private chat, `main` opens the app, and
 * `dial`/`ring`/`answer`/`connected` build on each other to reach an outgoing, ringing or running
 * call. The shared fields `chat` and `room` always hold the latest contact's chat and the latest
 * call's room, and the peer helpers read them. Every wait goes through `until`, which advances the
 * main looper and destroys finished call screens kept in `screens`.
 */
package dalvirex.wewe.calls

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.socet.SocketObservers
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.stubs.ChatsPart
import dalvirex.wewe.stubs.StandInServer.User
import dalvirex.wewe.stubs.chats
import dalvirex.wewe.stubs.socket
import dalvirex.wewe.ui.call.CallActivity
import dalvirex.wewe.ui.call.CallViewModel
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.service.call.CallService
import dalvirex.wewe.utils.service.call.DeclineCallReceiver
import dalvirex.wewe.utils.service.push.PushService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Calls between alice (the app) and other users (plain sockets on the stand-in), through the real screens. */
class CallsTest : JobTest() {
    /**
     * Set by the first `contact` call and reused by later ones in the same test.
     */
    lateinit var alice: User
    /**
     * Overwritten by each `contact` call, so after adding carol every helper that reads it uses
     * carol's chat.
     */
    lateinit var chat: ChatsPart.Chat
    /**
     * Room of the current call, taken from the peer's "incoming" or "call" frame and read by
     * `offer` and `answer`.
     */
    lateinit var room: String
    /**
     * Call screens started by `callScreen`; `until` removes and destroys each one once it is
     * finishing.
     */
    private val screens = mutableListOf<ActivityController<CallActivity>>()

    /** Another user: its own socket on the stand-in, sending frames and awaiting each one once. */
    inner class Peer(val user: User) : WebSocketListener() {
        // Every frame received and not yet awaited, as parsed JSON; it is thread-safe because
        // OkHttp delivers frames off the test thread.
        private val frames = CopyOnWriteArrayList<JsonObject>()
        // Registers a token for this user under the server's lock before connecting with it.
        // Properties initialise in order, so `frames` already exists when early frames arrive.
        private val ws = synchronized(server) { "token-${user.login}".also { server.accessTokens[it] = user.id } }
            .let { OkHttpClient().newWebSocket(Request.Builder().url("wss://localhost/?token=$it").build(), this) }

        // The constructor only returns once the server counts this user as online, so frames sent
        // right after are not lost.
        init { until("${user.login} online") { server.socket.isOnline(user.id) } }
        // Each text frame must be a JSON object; the frame is kept whole so that `await` can match
        // it on its "event" field.
        override fun onMessage(webSocket: WebSocket, text: String) { frames += JsonParser.parseString(text).asJsonObject }
        // Wraps the pairs as {"event": ..., "data": {...}}; a null value is put into the map as
        // null and left to Gson to serialise.
        fun send(event: String, vararg data: Pair<String, Any?>) = ws.send(Gson().toJson(mapOf("event" to event, "data" to mapOf(*data))))
        // Frames are consumed: the first frame matching the event is removed, so awaiting the same
        // event twice needs two frames.
        fun await(event: String): JsonObject {
            until(event) { frames.any { it["event"].asString == event } }
            // A frame without "data" yields an empty object instead of null, so callers may index
            // into the result.
            return frames.first { it["event"].asString == event }.also { frames.remove(it) }.getAsJsonObject("data") ?: JsonObject()
        }
        /** Calls alice (who is in [chat] with this user); returns the room. */
        fun call(type: Int) = send("call", "friendId" to alice.id, "callType" to type, "chatListId" to chat.id).let { await("call")["room"].asString }
        /** In the room alice joined: offers, takes her answer, waits for the start; returns the answer type. */
        fun offer(): String {
            // The add-peer frame carries alice's peer id, and the offer is relayed to her under
            // that id in the current `room`.
            send("relay-sdp", "room" to room, "peerId" to await("add-peer")["peerId"].asString, "sessionDescription" to sdp("offer"))
            // Alice replies with her own session description; its type is returned only after the
            // callStarted frame has also arrived.
            return await("session-description")["sessionDescription"].asJsonObject["type"].asString.also { await("callStarted") }
        }
    }

    /** Alice signed in with a paid account (once); [name] on the stand-in sharing a private chat with her. */
    private fun contact(name: String, vararg seeded: Pair<String, Long?>): Peer {
        // Only the first contact of a test signs alice in; later ones just add a user and a chat.
        if (!::alice.isInitialized) {
            // Gives the shadow media player a duration of 1000 and no preparation delay for any
            // source, so sounds the app plays during calls can be prepared.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            registered("alice")
            // Gives her a paid account that is still valid, which the calls in this class run
            // under.
            alice = server.users.first { it.login == "alice" }.also { server.setAccountValidDate(it, "2099-01-01T00:00:00.000Z") }
        }
        // The user gets a fixed key string, which the peer code never uses to decrypt anything.
        val user = server.addUser(name, PASSWORD, "$name-key")
        val keys = get<KeyGeneratorService>()
        // A fresh AES key encrypted with alice's public key, so the app can recover the chat key
        // with her private key.
        val aliceKey = get<EncryptionService>().encryptStringWithPublicKey(keys.aesToString(keys.generateAESKey()), keys.stringToPublicKey(alice.publicKey))
        // Alice's member entry gets the encrypted key; the contact's side gets a plain string that
        // the peer code never reads.
        chat = server.chats.privateChat(alice, user, aliceKey, "$name-chat-key")
        // Seeds call history as messages from the contact; for example "END_CALL" to 65L is later
        // shown as 01:05, and a null time stores no duration.
        seeded.forEach { (type, time) -> server.chats.post(chat, user.id, type, null, callTime = time) }
        return Peer(user)
    }

    /**
     * Runs main-looper tasks due within the next `ms` of virtual time; app timers only fire
     * through this.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Waits for [done]; like the system, destroys call screens once they finish. */
    private fun until(what: String, done: () -> Boolean) = waitUntil(what) {
        // Each check first advances 5 ms, so waiting also lets the app's delayed work progress.
        idleFor(5)
        // Robolectric never takes a finishing activity down by itself, so its controller is driven
        // through pause, stop and destroy here, as the system would.
        screens.removeAll { it.get().isFinishing.also { finished -> if (finished) it.pause().stop().destroy() } }
        done()
    }
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    private fun Activity.click(id: Int) = tap(find(id))
    private fun Activity.text(id: Int) = find<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Reads a private field declared on the object's own class; a field inherited from a
     * superclass is not found.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    private fun nav(main: MainActivity) = Navigation.findNavController(main, R.id.navMainHost)
    /**
     * Compared with `true`, so a null or non-Boolean value counts as not running.
     */
    private fun isRunning(call: CallActivity) = call.field("running") == true
    /**
     * Only the newest server message of the current `chat` is checked.
     */
    private fun stored(type: String) = until("$type stored") { server.chats.messagesOf(chat.id).lastOrNull()?.type == type }
    private fun sdp(type: String) = mapOf("type" to type, "sdp" to "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\n" +
        "a=msid:peer peer-audio\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=msid:peer peer-video\r\n")

    /**
     * Waits 600 ms of looper time, then until the app's socket is online, before any test sends it
     * events.
     */
    private fun main(): MainActivity = openMain().get().also {
        idleFor(600)
        until("alice online") { server.socket.isOnline(alice.id) }
    }

    private fun callsTab(main: MainActivity, rows: Int): RecyclerView {
        // Waits until the local database holds exactly `rows` messages, so the calls tab has its
        // full history to show.
        until("history stored") { runBlocking { get<MessageDao>().getMessages().size } == rows }
        main.click(R.id.contactCallFragment)
        // Each step of the chain is null until the tab's fragment and adapter exist, and they
        // count as not ready.
        until("calls tab") { main.findViewById<RecyclerView>(R.id.rvAllCalls)?.adapter?.itemCount == rows }
        return main.find(R.id.rvAllCalls)
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Rows get view holders only after the list has been measured and laid out; the 1000 by
        // 2000 frame is big enough for the rows these tests check.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Drains the queue of started activities and keeps the first CallActivity intent; any other
     * intents taken before it are dropped.
     */
    private fun callIntent(main: MainActivity): Intent? = generateSequence { shadowOf(main).nextStartedActivity }
        .firstOrNull { it.component?.className == CallActivity::class.java.name }

    private fun callScreen(main: MainActivity? = null, intent: Intent? = null): CallActivity {
        var next = intent
        // A given intent is used as is; `main` is only needed when none was given, and the one it
        // yields is kept once found.
        until("call screen") { next = next ?: callIntent(main!!); next != null }
        // `setup` creates, starts and resumes the screen; adding it to `screens` lets `until`
        // destroy it once it finishes.
        return Robolectric.buildActivity(CallActivity::class.java, next).setup().also { screens += it }.get()
    }

    /** Alice calls [peer] from their chat screen. */
    private fun dial(main: MainActivity, peer: Peer, video: Boolean): CallActivity {
        // The chat item the chat screen reads from its "chatInfo" argument, built positionally
        // with alice's encrypted key for the current `chat`.
        val item = ChatsItem(peer.user.weweId, "", chat.members[alice.id]!!.chatKey, true, 0, emptyList(), chat.id,
            peer.user.id, null, peer.user.nickname, "PRIVATE", "")
        // Opens the private chat directly instead of tapping through the chat list.
        nav(main).navigate(R.id.privateChatFragment, Bundle().apply { putString("chatInfo", Gson().toJson(item)) })
        idleFor(100)
        main.click(R.id.ivCall)
        // The call button opens a choice of call type, and one of the two options is picked.
        main.click(if (video) R.id.tvVideoCall else R.id.tvAudioCall)
        return callScreen(main)
    }

    /** Alice calls [peer], whose app rings. */
    private fun ring(main: MainActivity, peer: Peer, video: Boolean) = dial(main, peer, video).also {
        // The peer's incoming frame names the room, which `answer` later joins.
        room = peer.await("incoming")["room"].asString
        // The peer signals that the call is active for that room, which `dial` alone never does.
        peer.send("callIsActive", "room" to room)
    }

    /** [peer] joins alice's ringing call, takes her offer and answers; returns the offer. */
    private fun answer(peer: Peer, call: CallActivity): JsonObject {
        // Joining as the callee; the server then answers with add-peer carrying alice's peer id.
        peer.send("join", "room" to room)
        val alicePeer = peer.await("add-peer")["peerId"].asString
        // Alice sends the offer first, so the peer only replies with an answer after receiving it.
        val offer = peer.await("session-description")["sessionDescription"].asJsonObject
        peer.send("relay-sdp", "room" to room, "peerId" to alicePeer, "sessionDescription" to sdp("answer"))
        peer.await("callStarted")
        // The peer already has callStarted, but the app needs more looper time before its running
        // flag turns true.
        until("connected") { isRunning(call) }
        return offer
    }

    /**
     * Returns the call screen after the peer has answered and the app reports the call as running.
     */
    private fun connected(main: MainActivity, peer: Peer, video: Boolean) = ring(main, peer, video).also { answer(peer, it) }

    @Test
    fun callHistoryListsSearchesAndDeletesBySwipe() {
        contact("bob", "END_CALL" to 65L)
        contact("carol", "ANSWER_TIMEOUT" to null)
        val main = main()
        val rv = callsTab(main, 2)
        // The newest row comes first: carol was seeded after bob.
        assertEquals(listOf("carol", "bob"), (0..1).map { row(rv, it).text(R.id.tvNick) })
        // 65 seconds shows as minutes and seconds, 01:05.
        assertEquals("01:05", row(rv, 1).text(R.id.tvCallDuration))
        // A call stored without a time has its duration view hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.tvCallDuration)!!.visibility)
        // The search is typed in upper case and still leaves one row, bob's.
        main.find<SearchView>(R.id.svSearch).setQuery("BO", false)
        until("search") { rv.adapter?.itemCount == 1 }
        main.find<SearchView>(R.id.svSearch).setQuery("", false)
        until("all") { rv.adapter?.itemCount == 2 }
        // The list's first item decoration is its ItemTouchHelper; its private callback is taken
        // so that `onSwiped` can be called without a gesture.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(rv.getItemDecorationAt(0))
        (swipe as ItemTouchHelper.Callback).onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The swipe asks for confirmation first; nothing is deleted until the positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until("deleted") { rv.adapter?.itemCount == 1 }
        assertEquals("bob", row(rv, 0).text(R.id.tvNick))
        // `chat` is carol's here, and its only message on the server becomes one of type DELETED.
        until("gone on the server too") { server.chats.messagesOf(chat.id).map { it.type } == listOf("DELETED") }
    }

    @Test
    fun contactProfileFromHistoryOpensChatAndCalls() {
        val bob = contact("bob", "END_CALL" to 65L)
        val main = main()
        tap(row(callsTab(main, 1), 0).findViewById(R.id.clRoot)!!)
        // The profile's title says incoming call because bob's seeded call was posted by him.
        until("profile") { main.findViewById<TextView>(R.id.tvCallTitle)?.text == main.getString(R.string.tv_incoming_call) }
        assertEquals(listOf("bob", bob.user.weweId, "01:05"), listOf(R.id.tvName, R.id.tvIdValue, R.id.tvCallDuration).map { main.text(it) })
        main.click(R.id.tvChat)
        assertEquals(R.id.privateChatFragment, nav(main).currentDestination?.id)
        // Opening the chat from the profile started no call screen.
        assertEquals(null, callIntent(main))
        nav(main).navigateUp()
        idleFor(100)
        main.click(R.id.tvVideoCall)
        callScreen(main)
        // The video option sends call type 1 to the callee.
        assertEquals(1, bob.await("incoming")["callType"].asInt)
    }

    @Test
    fun dialPadCallsAKnownWeweIdAndRejectsOthers() {
        val bob = contact("bob")
        val main = main()
        // The dial pad only accepts IDs of chats stored locally, so the test waits for bob's chat
        // to reach the database first.
        until("chat stored") { runBlocking { get<ChatListDao>().getChatByWeWeId(bob.user.weweId) } != null }
        main.click(R.id.contactCallFragment)
        idleFor(100)
        main.click(R.id.tvInputNumber)
        idleFor(100)
        // The list is indexed by digit, so '0' maps to tvDigital10 and the other digits to the key
        // with their own number.
        val keys = listOf(R.id.tvDigital10, R.id.tvDigital1, R.id.tvDigital2, R.id.tvDigital3, R.id.tvDigital4,
            R.id.tvDigital5, R.id.tvDigital6, R.id.tvDigital7, R.id.tvDigital8, R.id.tvDigital9)
        fun dial(number: String) = number.forEach { main.click(keys[it.digitToInt()]) }
        dial("99999")
        main.click(R.id.tvAudioCall)
        // Five digits are refused with a toast before any lookup happens.
        assertEquals(main.getString(R.string.the_number_must_consist_of_6_digits), ShadowToast.getTextOfLatestToast())
        dial("9")
        // The sixth digit makes the number complete.
        assertEquals("999999", main.text(R.id.etNumber))
        main.click(R.id.tvAudioCall)
        // A six-digit ID with no stored chat gives the not-in-contacts toast.
        until("not found") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.tv_the_user_is_not_in_your_contacts) }
        // Six deletes empty the six-digit field.
        repeat(6) { main.click(R.id.tvDeleteDigital) }
        dial(bob.user.weweId + "1")
        // The extra digit typed after bob's ID was not added, as the field still holds his ID
        // alone.
        assertEquals(bob.user.weweId, main.text(R.id.etNumber))
        main.click(R.id.tvAudioCall)
        callScreen(main)
        // Calling from the pad also opens bob's private chat behind the call screen.
        assertEquals(R.id.privateChatFragment, nav(main).currentDestination?.id)
        // An audio call sends call type 0.
        assertEquals(0, bob.await("incoming")["callType"].asInt)
    }

    @Test
    fun outgoingAudioCallRingsConnectsAndCountsTime() {
        val bob = contact("bob")
        val call = ring(main(), bob, video = false)
        assertFalse(call.binding.localVideoView.isShown) // no own camera while dialling
        // Ringing is only checked after the sonar view has gone, which happens after the peer has
        // said it is active.
        until("ringing") { call.binding.ivSonar.visibility == View.GONE }
        val offer = answer(bob, call)
        assertEquals("offer", offer["type"].asString)
        assertTrue(offer["sdp"].asString.contains("m=audio"))
        // 2.5 s of looper time shows as 00:02, counting only whole seconds.
        idleFor(2500)
        assertEquals("00:02", call.binding.tvTimer.text.toString())
        // Even once connected, an audio call shows no local video.
        assertEquals(View.GONE, call.binding.localVideoView.visibility)
    }

    @Test
    fun incomingCallOpensTheScreenAndIsDeclinedAcceptedOrBusy() {
        val bob = contact("bob")
        val main = main()
        // Bob calls with type 1, a video call, and the room he gets back is used for the frames
        // that follow.
        room = bob.call(1)
        // The incoming call reaches alice as an activity started from the main screen.
        var call = callScreen(main)
        assertEquals(listOf("bob", main.getString(R.string.tv_video_call)), listOf(call.binding.tvName, call.binding.tvCallType).map { it.text.toString() })
        tap(call.binding.ivIncomingEndCall)
        // Declining sends bob a close frame of type REJECTED.
        assertEquals("REJECTED", bob.await("close")["type"].asString)
        // The declined call is also saved in the chat as a REJECTED message.
        stored("REJECTED")
        room = bob.call(1)
        call = callScreen(main)
        tap(call.binding.ivIncomingStartCall)
        // After alice accepts, bob sends the offer and her reply is of type answer.
        assertEquals("answer", bob.offer())
        until("connected") { isRunning(call) }
        // A video call shows the remote view once running.
        assertEquals(View.VISIBLE, call.binding.remoteVideoView.visibility)
        // Adding carol sets `chat` to her chat, which her call below uses.
        val carol = contact("carol")
        carol.send("call", "friendId" to alice.id, "callType" to 0, "chatListId" to chat.id)
        // A call arriving during a running call is closed as BUSY for the caller, and the running
        // call goes on.
        assertEquals("BUSY", carol.await("close")["type"].asString)
        assertFalse(call.isFinishing)
    }

    @Test
    fun pushCallShowsANotificationToAnswerOrDecline() {
        val bob = contact("bob")
        // the main screen was left by back: the calls below go without it
        openMain().apply { get().onBackPressed(); assertTrue(get().isFinishing); pause().stop().destroy() }
        val app = RuntimeEnvironment.getApplication()
        fun push(): Notification {
            room = bob.call(0)
            // The payload names the room, call type 0 and the caller, whose id is sent as a
            // string.
            val content = Gson().toJson(mapOf("room" to room, "callType" to 0, "user" to mapOf("id" to "${bob.user.id}", "nickname" to "bob")))
            // The messaging service is built and called directly with a voip message, as if it had
            // just arrived.
            Robolectric.buildService(PushService::class.java).create().get()
                .onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "voip"); putString("content", content) }))
            // The push started the call service; that start intent is taken and the service is run
            // with it.
            val service = Robolectric.buildService(CallService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
            // Running the call service brings alice's socket back online.
            until("alice online") { server.socket.isOnline(alice.id) }
            // The notification the service put in the foreground is what offers answer and
            // decline.
            return shadowOf(service).lastForegroundNotification
        }
        // Reads the PendingIntent kept under the notification's answer or decline extra and takes
        // the intent it wraps.
        fun Notification.intent(key: String) = shadowOf(extras.getParcelable<PendingIntent>(key)).savedIntent
        var notification = push()
        assertEquals(app.getString(R.string.tv_incoming_call), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The decline broadcast is delivered to the receiver directly with that intent.
        DeclineCallReceiver().onReceive(app, notification.intent(Notification.EXTRA_DECLINE_INTENT))
        assertEquals("REJECTED", bob.await("close")["type"].asString)
        // After the decline the socket goes offline, so the second push has to bring it back.
        until("alice offline") { !server.socket.isOnline(alice.id) }
        notification = push()
        // The answer intent opens the call screen by itself; no main screen is involved.
        val call = callScreen(intent = notification.intent(Notification.EXTRA_ANSWER_INTENT))
        assertEquals("answer", bob.offer())
        until("connected") { isRunning(call) }
        assertEquals("bob", call.binding.tvName.text.toString())
        // the call ended and its screen gone, nothing of it follows the socket
        tap(call.binding.ivEndCall)
        // Robolectric never destroys the ended screen by itself, so it is taken down here before
        // the observers are checked.
        screens.last().pause().stop().destroy()
        // Observers declared inside CallViewModel are detected through their enclosing class.
        assertTrue("no observer of the ended call", get<SocketObservers>().observers.none { it.javaClass.enclosingClass == CallViewModel::class.java })
    }

    @Test
    fun inCallControlsMuteCameraSpeakerAndSwitchCamera() {
        val bob = contact("bob")
        val call = connected(main(), bob, video = true)
        // The WebRTC client of the call that is currently running, reached through the
        // repository's view model.
        val client = get<CallRepository>().callViewModel!!.webRTCClient!!
        val audio = get<AudioManager>()
        // A video call starts with the camera on and the speakerphone on.
        assertTrue(client.localVideoTrack!!.enabled() && audio.isSpeakerphoneOn)
        tap(call.binding.ivMicro)
        // The audio track is private and is read by reflection.
        assertFalse((client.field("localAudioTrack") as org.webrtc.AudioTrack).enabled())
        tap(call.binding.ivCamera)
        assertFalse(client.localVideoTrack!!.enabled())
        // Turning the camera off also hides the local preview.
        assertEquals(View.GONE, call.binding.localVideoView.visibility)
        tap(call.binding.ivAudio)
        // The speaker button switches the speakerphone off.
        assertFalse(audio.isSpeakerphoneOn)
        // the switch reports nothing back (the app passes no handler): the button is there and the call goes on
        tap(call.binding.ivSwitchCamera)
        assertTrue(isRunning(call))
    }

    @Test
    fun endingOnEitherSideLeavesARowWithItsDurationOnBoth() {
        val bob = contact("bob")
        val main = main()
        var call = connected(main, bob, video = false)
        // Real time is slept here, not looper time, and every stored duration is later asserted to
        // be at least one second.
        Thread.sleep(1100)
        tap(call.binding.ivEndCall)
        assertEquals("END_CALL", bob.await("close")["type"].asString)
        call = connected(main, bob, video = false)
        Thread.sleep(1100)
        // This time bob ends the call from his side with a close frame.
        bob.send("close", "room" to room, "type" to "END_CALL")
        until("ended by bob") { call.isFinishing }
        // Each call, whichever side ended it, leaves an END_CALL message on the server.
        until("stored") { server.chats.messagesOf(chat.id).count { it.type == "END_CALL" } == 2 }
        val times = server.chats.messagesOf(chat.id).map { it.callTime!! }
        assertTrue(times.all { it >= 1 })
        repeat(2) { main.click(R.id.ivBack) } // each dial above opened the chat
        val rv = callsTab(main, 2)
        // Rows are listed newest first, so the stored times are reversed; for example 1 is
        // formatted as 00:01.
        assertEquals(times.reversed().map { "%02d:%02d".format(it / 60, it % 60) }, (0..1).map { row(rv, it).text(R.id.tvCallDuration) })
    }

    @Test
    fun unansweredBusyAndCancelledCallsEndWithTheirType() {
        val bob = contact("bob")
        val carol = contact("carol")
        val main = main()
        var call = ring(main, carol, video = true)
        until("ringing") { call.binding.ivSonar.visibility == View.GONE }
        // 59 s of looper time without an answer still leaves the screen open; one more second
        // closes it as ANSWER_TIMEOUT.
        idleFor(59_000)
        assertFalse(call.isFinishing)
        idleFor(1_000)
        assertEquals("ANSWER_TIMEOUT", carol.await("close")["type"].asString)
        stored("ANSWER_TIMEOUT")
        // The peer never sends callIsActive here, so a different and longer timeout applies.
        call = dial(main, carol, video = false).also { carol.await("incoming") }
        // 179 s still keeps the screen open; at 180 s the call is closed as CONNECTION_TIMEOUT.
        idleFor(179_000)
        assertFalse(call.isFinishing)
        idleFor(1_000)
        assertEquals("CONNECTION_TIMEOUT", carol.await("close")["type"].asString)
        // Ending a call while it is still dialling closes it as CANCELLED.
        dial(main, carol, video = false).also { carol.await("incoming") }.binding.let { tap(it.ivEndCall) }
        assertEquals("CANCELLED", carol.await("close")["type"].asString)
        // Bob rings carol first, so she is busy when alice calls; chat id -1 names no chat.
        bob.send("call", "friendId" to carol.user.id, "callType" to 0, "chatListId" to -1)
        carol.await("incoming")
        call = dial(main, carol, video = false)
        // Alice's screen shows busy, finishes after 1.5 s, and a BUSY message is stored.
        until("busy") { call.binding.tvSearch.text.toString() == main.getString(R.string.busy) }
        idleFor(1500)
        assertTrue(call.isFinishing)
        stored("BUSY")
    }
}
