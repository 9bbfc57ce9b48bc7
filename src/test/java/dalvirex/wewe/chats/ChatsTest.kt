/*
 * Exercises the chats tab, user search, chat creation and deletion, the user profile and
 * push-opened chats, running MainActivity against `server`. Other users are created with real RSA
 * key pairs so the chat keys the app writes can be decrypted and compared. Those users drive
 * events through raw sockets from `socketOf`, and the checks read the rows as the lists lay them
 * out. Because the list refreshes at most once per 2.5 s, tests call `pause` before each event
 * they expect to be reflected.
 */
package dalvirex.wewe.chats

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.db.dao.UserDao
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.chats.User
import dalvirex.wewe.data.network.model.chats.UserDataItem
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.network.socet.SocketObservers
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.stubs.ChatsPart
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.stubs.chats
import dalvirex.wewe.stubs.socket
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.fragment.userProfile.UsersProfileViewModel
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.security.PrivateKey
import java.util.UUID

/** The chats tab (AllChantsFragment, ChatsViewModel) and the user profile, against the stand-in. */
class ChatsTest : JobTest() {
    /**
     * Fetched on every use instead of being kept.
     */
    private val keys get() = get<KeyGeneratorService>()
    private lateinit var alice: StandInServer.User

    /** MainActivity as the app starts it: the process comes to the foreground, which opens the socket. */
    private fun main(intent: Intent? = null): ActivityController<MainActivity> =
        openMain(intent)
            .also { waitUntil("socket") { server.socket.isOnline(alice.id) } }

    /** The signed-in user. */
    private fun signIn() { registered("alice"); alice = server.users.single() }

    /** Another user on the stand-in, with a real key pair. */
    private fun other(login: String): Pair<StandInServer.User, PrivateKey> {
        // The public key goes to the server as a string; the private key stays with the test for
        // decrypting chat keys.
        val pair = keys.generateRSAKeyPair()
        return server.addUser(login, PASSWORD, keys.publicKeyToString(pair.public)) to pair.private
    }

    /** A private chat on the stand-in, its key encrypted for both as the app does. */
    private fun privateChat(creator: StandInServer.User, friend: StandInServer.User): ChatsPart.Chat {
        // One AES key per chat, encrypted separately for each member.
        val aes = keys.aesToString(keys.generateAESKey())
        fun keyOf(u: StandInServer.User) = get<EncryptionService>().encryptStringWithPublicKey(aes, keys.stringToPublicKey(u.publicKey))
        return server.chats.privateChat(creator, friend, keyOf(creator), keyOf(friend))
    }

    /** The other user's own socket. */
    private fun socketOf(user: StandInServer.User): WebSocket {
        // A random token is registered for the user under the server's lock before the socket uses
        // it.
        val token = UUID.randomUUID().toString().also { synchronized(server) { server.accessTokens[it] = user.id } }
        // The listener ignores all frames; the socket is only used for sending, and the call
        // returns once the user is online.
        return OkHttpClient().newWebSocket(Request.Builder().url("wss://${StandInServer.HOST}/?token=$token").build(),
            object : WebSocketListener() {}).also { waitUntil("${user.login} online") { server.socket.isOnline(user.id) } }
    }

    /**
     * Rows exist only after the list is measured and laid out, here in an exact 1000 by 1000
     * frame; only the rows that fit are returned.
     */
    private fun rowsOf(rv: RecyclerView): List<View> {
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        rv.measure(spec, spec); rv.layout(0, 0, 1000, 1000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvName)!!.text.toString()

    /** The chat list as shown: "title" or "title:unread". */
    private fun shown(a: MainActivity) = rowsOf(a.findViewById(R.id.rvAllChats)!!).map { row ->
        val badge = row.findViewById<TextView>(R.id.tvMsgCount)!!
        // For example "bobby:2" when the badge is visible, and a bare title when it is not.
        name(row) + if (badge.visibility == View.VISIBLE) ":${badge.text}" else ""
    }

    private fun nav(a: MainActivity) = Navigation.findNavController(a, R.id.navMainHost)

    /** The private chat the app has opened. */
    private fun openedChat(a: MainActivity): ChatsItem? = nav(a).currentBackStackEntry
        ?.takeIf { it.destination.id == R.id.privateChatFragment }
        ?.arguments?.getString("chatInfo")?.let { Gson().fromJson(it, ChatsItem::class.java) }

    /**
     * Sets the query without submitting it.
     */
    private fun search(a: MainActivity, text: String) = a.findViewById<SearchView>(R.id.svSearch)!!.setQuery(text, false)

    /**
     * Chat IDs as stored locally by the app.
     */
    private fun localChats() = runBlocking { get<ChatsUseCase>().getAllChats() }.map { it.id }

    private fun decrypt(chatKey: String, key: PrivateKey) = get<EncryptionService>().decryptStringWithPrivateKey(chatKey, key)

    /**
     * Alice's private key as the app's session keeps it.
     */
    private fun aliceKey() = keys.stringToPrivateKey(get<MobileApiSessionRepository>().loadKey().private_())

    /**
     * A copy taken under the server's lock, so it can be read while the socket thread appends.
     */
    private fun sent() = synchronized(server) { server.socket.sent.toList() }

    /** The list refreshes at most once per 2.5 s: let that pass before the next event. */
    private fun pause() = Thread.sleep(2600)

    @Test
    fun chatListWithUnreadKeptLocallyAndRefreshedOnEvents() {
        // Alice is the only user at this point, which is what `single()` relies on.
        signIn()
        // Only the user part of each pair is kept; the private keys are not needed here.
        val (bob) = other("bobby"); val (carol) = other("carol")
        val chat = privateChat(alice, bob)
        val one = server.chats.post(chat, bob.id, "ORDINARY", "one"); server.chats.post(chat, bob.id, "ORDINARY", "two")
        val last = server.chats.post(chat, bob.id, "UPDATED", "one!", one.id) // an edit is not counted as unread
        // The existing comment on the edit accounts for the two unread, not three.
        val a = main().get()
        waitUntil("chat list") { shown(a) == listOf("bobby:2") }
        // The chat was also stored locally.
        assertEquals(listOf(chat.id), localChats())
        // The app reports everything up to and including the edit as received.
        waitUntil("receipt") { chat.members.getValue(alice.id).lastReceived == last.id }

        pause(); server.chats.post(chat, bob.id, "ORDINARY", "three")
        waitUntil("refresh on chatMessageAll") { shown(a) == listOf("bobby:3") }
        // Carol creates a chat with alice through her own socket; the key fields are arbitrary
        // strings that these checks do not read.
        pause(); socketOf(carol).send("""{"event":"createPrivateChat","data":{"friendId":${alice.id},"userKey":"k1","friendKey":"k2"}}""")
        waitUntil("refresh on createPrivateChat") { shown(a).size == 2 && "bobby:3" in shown(a) }
        // Dave is created with a chat directly on the server, so only the broadcast below can make
        // the list refresh.
        pause(); privateChat(other("dave").first, alice) // no event: a push asks for the refresh
        LocalBroadcastManager.getInstance(a).sendBroadcast(Intent("action_update_chat_list"))
        waitUntil("refresh on a push") { shown(a).size == 3 }

        // the server cannot be reached: a new screen shows the chats kept in the database
        val info = Gson().fromJson(server.serverInfoJson(), ServerInfo::class.java)
        // Server info round-tripped through JSON with its host name swapped, so the next screen
        // cannot reach the server.
        get<MobileApiSessionRepository>().setServerInfo(Gson().fromJson(Gson().toJson(info).replace("\"localhost\"", "\"offline.invalid\""), ServerInfo::class.java))
        // A second MainActivity, built after the swap, loads the list without a server.
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only titles are compared, since the unread badges may differ offline.
        waitUntil("chats from the database") { shown(offline).map { it.substringBefore(':') }.toSet() == setOf("bobby", "carol", "dave") }
    }

    @Test
    fun searchNeedsMoreThanTwoCharacters() {
        signIn(); other("bobby"); other("bobcat"); other("carol")
        val a = main().get()
        // Two letters start no search, while three do.
        search(a, "bo"); search(a, "bob")
        waitUntil("results") { a.findViewById<View>(R.id.rvSearch)!!.visibility == View.VISIBLE }
        // Results keep the server's order, and carol does not match.
        waitUntil("result rows") { rowsOf(a.findViewById(R.id.rvSearch)!!).map { name(it) } == listOf("bobby", "bobcat") }
        // the socket answers in order: "bo" was never asked
        assertEquals(listOf("${alice.id} getUsersByLogin"), sent().filter { it.endsWith("getUsersByLogin") })
    }

    @Test
    fun startPrivateChatWithFoundUser() {
        // bobnokey's public key is not a usable key.
        signIn(); val (bob, bobKey) = other("bobby"); server.addUser("bobnokey", PASSWORD, "not-a-key")
        val a = main().get()
        fun pick(login: String) {
            search(a, login)
            waitUntil("result") { rowsOf(a.findViewById(R.id.rvSearch)!!).map { name(it) } == listOf(login) }
            tap(rowsOf(a.findViewById(R.id.rvSearch)!!)[0])
        }
        // a found user whose public key is unusable: no chat, a message
        pick("bobnokey")
        waitUntil("message") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.tv_no_private_key) }
        // The unusable key stopped the chat from being created on the server.
        assertTrue(server.chats.chats.isEmpty())
        // the signed-in user missing from the database is fetched again before the chat key is made
        runBlocking { get<UserDao>().deleteUserById(alice.id) }
        pick("bobby")
        waitUntil("chat opened") { openedChat(a) != null }
        // Exactly one chat was created for bob.
        val chat = server.chats.chatsOf(bob).single()
        assertEquals(chat.id, openedChat(a)!!.id)
        assertEquals(setOf(alice.id, bob.id), chat.members.keys)
        // one chat key, encrypted for each of them
        val aesKey = decrypt(chat.members.getValue(alice.id).chatKey, aliceKey())
        assertEquals(aesKey, decrypt(chat.members.getValue(bob.id).chatKey, bobKey))
        assertEquals(aesKey, decrypt(openedChat(a)!!.chatKey!!, aliceKey()))
        // From bob's side the chat is titled with alice's name.
        assertEquals("alice", server.chats.chatItem(chat, bob).get("title").asString)
    }

    @Test
    fun deleteChatBySwipeOnBothSides() {
        // Bob's chat is created by alice and carol's by carol, so one chat of each origin is
        // deleted.
        signIn(); val (bob) = other("bobby"); val (carol) = other("carol")
        val withBob = privateChat(alice, bob)
        val withCarol = privateChat(carol, alice)
        val a = main().get(); val bobSocket = socketOf(bob); val carolSocket = socketOf(carol)
        waitUntil("chat list") { shown(a).toSet() == setOf("bobby", "carol") }
        // Lets the refresh window pass so the deletions below show.
        pause()
        val rv = a.findViewById<RecyclerView>(R.id.rvAllChats)!!
        fun swipe(title: String): AlertDialog {
            // The row index among laid-out children is used as the adapter position.
            val row = rowsOf(rv).indexOfFirst { name(it) == title }
            (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get(rv.getItemDecorationAt(0)) as ItemTouchHelper.Callback)
                .onSwiped(rv.findViewHolderForAdapterPosition(row)!!, ItemTouchHelper.LEFT)
            return ShadowAlertDialog.getLatestAlertDialog()
        }
        // Cancelling the confirmation leaves bob's chat on the server.
        swipe("bobby").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(withBob.id, server.chats.chatsOf(bob).single().id)
        swipe("bobby").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion removes the chat on the server and leaves a deleteChat entry for bob in the
        // socket log.
        waitUntil("deleted for both") { server.chats.chatsOf(bob).isEmpty() && "${bob.id} deleteChat" in sent() }
        waitUntil("gone here") { shown(a) == listOf("carol") && localChats() == listOf(withCarol.id) }

        // Carol deletes from her side, and the app drops the chat from both the list and the
        // database.
        pause(); carolSocket.send("""{"event":"deleteChat","data":{"chatListId":${withCarol.id}}}""")
        waitUntil("deleted by the other side") { shown(a).isEmpty() && localChats().isEmpty() }
        assertFalse(withBob.id in server.chats.chats)
        // Both sockets are closed at the end.
        bobSocket.cancel(); carolSocket.cancel()
    }

    @Test
    fun profileShowsUserAndWriteOpensOrCreatesChat() {
        signIn(); val (bob) = other("bobby"); val (carol) = other("carol")
        val withBob = privateChat(alice, bob)
        val a = main().get()
        waitUntil("chat list") { shown(a) == listOf("bobby") }
        fun profileOf(user: StandInServer.User): View {
            // The profile argument is the JSON of a USER item built from the server user.
            val info = UserDataItem("USER", User(user.weweId, user.nickname, user.id, null, user.publicKey))
            nav(a).navigate(R.id.usersProfileFragment, bundleOf("userInfo" to Gson().toJson(info)))
            waitUntil("profile") { nav(a).currentDestination?.id == R.id.usersProfileFragment }
            // The current screen inside the nav host, from which the profile's views are read.
            return a.supportFragmentManager.findFragmentById(R.id.navMainHost)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        }
        // a chat kept locally opens as it is
        val bobProfile = profileOf(bob)
        assertEquals("bobby", bobProfile.findViewById<TextView>(R.id.tvName)!!.text)
        assertEquals(bob.weweId, bobProfile.findViewById<TextView>(R.id.tvIdValue)!!.text)
        tap(bobProfile.findViewById(R.id.tvChat)!!)
        // Bob already has a local chat, and that chat opens with its own id.
        waitUntil("chat with bob") { openedChat(a)?.id == withBob.id }
        // without one, "write" creates it
        tap(profileOf(carol).findViewById(R.id.tvChat)!!)
        // Carol has none, so a chat is created on the server and then opened.
        waitUntil("chat with carol") { openedChat(a)?.title == "carol" }
        assertEquals(openedChat(a)!!.id, server.chats.chatsOf(carol).single().id)
        // back past carol's profile: the closed profile no longer follows the socket
        repeat(2) { a.onBackPressed() }
        // Observers declared inside the profile view model are detected through their enclosing
        // class.
        waitUntil("profile closed") { get<SocketObservers>().observers.none { it.javaClass.enclosingClass == UsersProfileViewModel::class.java } }
    }

    @Test
    fun chatFromPushOpens() {
        signIn(); val (bob) = other("bobby"); val (carol) = other("carol")
        val chat = privateChat(bob, alice)
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // The push intent carries "chat_id" and starts the app.
        val c = main(Intent(push).putExtra("chat_id", chat.id)); val a = c.get()
        waitUntil("chat opened") { openedChat(a)?.id == chat.id }
        assertEquals("bobby", openedChat(a)!!.title)
        // The app fetched that chat by id from the server.
        assertTrue("GET /api/v1/user-chat-list/${chat.id}" in synchronized(server) { server.requests.toList() })
        // a push tapped while the app shows its chat list
        nav(a).popBackStack()
        val later = privateChat(carol, alice)
        // The second push reaches the running activity as a new intent, with no new activity
        // built.
        c.pause().newIntent(Intent(push).putExtra("chat_id", later.id)).resume()
        waitUntil("later chat opened") { openedChat(a)?.id == later.id }
    }
}
