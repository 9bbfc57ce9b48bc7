/*
 * Exercises the chat screens with alice in the app and bob acting directly on the server. It
 * covers paged history, sending, editing, replying, deleting, forwarding, file upload and
 * download, read receipts, typing and online state, group chats, and a chat key alice cannot open.
 * privateChat registers alice, adds bob and seals one AES key for both; open then starts
 * MainActivity and navigates to the chat with the server's chatInfo JSON once the list has loaded.
 * Bob's posts are encrypted here with the chat key. Checks decrypt what the server holds and
 * compare it with the adapter's paging snapshot.
 */
package dalvirex.wewe.messages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.stubs.ChatsPart
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.stubs.chats
import dalvirex.wewe.stubs.socket
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.AllChantsFragment
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.GroupChatFragment
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.PrivateChatFragment
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter.MyMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter.OtherMessage
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.ForwardMsgFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.crypto.SecretKey
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Alice uses the app; Bob acts on the stand-in. Every text and file travels AES-encrypted with the chat's key. */
class MessagesTest : JobTest() {
    private val keys get() = get<KeyGeneratorService>()
    private val enc get() = get<EncryptionService>()
    /**
     * Set by privateChat and used as the default key by stored and decrypt.
     */
    private lateinit var aes: SecretKey
    private lateinit var me: StandInServer.User
    private lateinit var bob: StandInServer.User
    private lateinit var activity: MainActivity

    private fun keyFor(user: StandInServer.User, key: SecretKey) =
        enc.encryptStringWithPublicKey(keys.aesToString(key), keys.stringToPublicKey(user.publicKey))

    /** Alice and Bob (an RSA pair made by the app's KeyGeneratorService) share a private chat, the key encrypted for each. */
    private fun privateChat(): ChatsPart.Chat {
        registered("alice")
        // Right after registration alice is the only user, so single() finds her; bob is added
        // afterwards.
        me = server.users.single()
        // Only bob's public key is kept, since no test opens anything as bob.
        bob = server.addUser("bobby", "x", keys.publicKeyToString(keys.generateRSAKeyPair().public))
        aes = keys.generateAESKey()
        return server.chats.privateChat(me, bob, keyFor(me, aes), keyFor(bob, aes))
    }

    /**
     * Bob is admin and alice the only other member. The title "team" is what forwardTo looks for
     * in the picker.
     */
    private fun group(key: SecretKey) = server.chats.group(bob, "team", "GROUP", keyFor(bob, key), mapOf(me.id to keyFor(me, key)))

    /** Opens [chat] once the chat list shows it, as AllChantsFragment.openChat does. */
    private fun open(chat: ChatsPart.Chat, action: Int = R.id.action_navHomeChats_to_privateChatFragment, screen: Boolean = true) {
        activity = openMain().get()
        // Waits for alice's socket on the server and for at least one row in the chat list; a
        // missing list view counts as zero rows.
        until("socket and chat list") { server.socket.isOnline(me.id) && (activity.findViewById<RecyclerView>(R.id.rvAllChats)?.adapter?.itemCount ?: 0) > 0 }
        Navigation.findNavController(activity, R.id.navMainHost)
            .navigate(action, Bundle().apply { putString("chatInfo", server.chats.chatItem(chat, me).toString()) })
        // Skipped when screen is false, for a chat the app is expected to leave at once.
        if (screen) until("chat screen") { fragment() !is AllChantsFragment }
    }

    /** Waits while the app's clock runs along (its delays and timers fire). */
    private fun until(what: String, done: () -> Boolean) =
        waitUntil(what, 30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /**
     * Takes the first fragment of the nav host's child manager as the current screen.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.navMainHost)!!.childFragmentManager.fragments.first()
    private fun <T : View> v(id: Int): T = fragment().requireView().findViewById<T>(id)!!
    private fun click(id: Int) = tap(v(id))
    /**
     * Reads the paging adapter's snapshot, so only loaded pages count. Null placeholders are
     * dropped, and any other screen gives an empty list.
     */
    private fun shown(): List<ChatItemsForAdapter> = when (val f = fragment()) {
        is PrivateChatFragment -> f.adapter.snapshot().items
        is GroupChatFragment -> f.adapter.snapshot().items
        else -> emptyList()
    }.filterNotNull()
    private fun ChatItemsForAdapter.text() = (this as? MyMessage)?.msg ?: (this as? OtherMessage)?.msg
    private fun ChatItemsForAdapter.type() = (this as? MyMessage)?.type ?: (this as? OtherMessage)?.type
    /**
     * FILE items are left out, and items with no text, such as Date headers, drop out through
     * mapNotNull.
     */
    private fun texts() = shown().filter { it.type() != "FILE" }.mapNotNull { it.text() }
    private fun send(text: String) { v<EditText>(R.id.etSendMessage).setText(text); click(R.id.ivSendMessage) }

    /**
     * The row of the first item matching [which], scrolled into view once the list has settled: each
     * new page set redraws every row, and a press held on a row as it goes ends on the list instead.
     */
    private fun row(which: (ChatItemsForAdapter) -> Boolean): View {
        val rv = v<RecyclerView>(R.id.rvMessage)
        // The stamp starts at now, so even a list that never changes is waited on for over a
        // second.
        var changed = System.currentTimeMillis()
        val watch = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = System.currentTimeMillis() }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        }
        rv.adapter!!.registerAdapterDataObserver(watch)
        try {
            // Settled means no adapter event for more than 1,000 ms of wall-clock time; each 20 ms
            // looper step lets pending updates land and reset the stamp.
            until("list settled") { System.currentTimeMillis() - changed > 1_000 }
        } finally { rv.adapter!!.unregisterAdapterDataObserver(watch) }
        // The position comes from the same snapshot that shown reads, so it indexes the adapter
        // directly.
        val pos = shown().indexOfFirst(which)
        rv.scrollToPosition(pos)
        until("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
    private fun longPress(text: String) = longPress(row { it.text() == text })

    /** What the server holds for [chat], decrypted with [key]. */
    private fun stored(chat: ChatsPart.Chat, type: String = "ORDINARY", key: SecretKey = aes) =
        server.chats.messagesOf(chat.id).filter { it.type == type }.map { enc.decryptAES(it.msg!!, key) }
    private fun decrypt(bytes: ByteArray, key: SecretKey = aes) =
        ByteArrayOutputStream().also { enc.decryptFileStream(bytes.inputStream(), it, key) }.toByteArray()

    /** Bob sends a file as the app would: name and content encrypted with the chat key, uploaded, then a FILE message. */
    private fun bobSendsFile(chat: ChatsPart.Chat, id: Int, name: String, type: String, bytes: ByteArray) {
        // The stored file holds the encrypted name, the type, the encrypted bytes and the server's
        // current time.
        val file = ChatsPart.StoredFile(id, enc.encryptAES(name, aes), type, enc.encryptFile(bytes.inputStream(), aes).readBytes(), server.now())
        server.chats.files[id] = file
        // A FILE message carries no text; it refers to the upload by id and by the file object.
        server.chats.post(chat, bob.id, "FILE", null, id, file = file)
    }

    @Test
    fun openPrivateChatShowsPagedDecryptedHistoryWithDateAndFirstUnread() {
        val chat = privateChat()
        // one a millisecond at least: the list is ordered by time
        val sent = (1..45).map { Thread.sleep(2); server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("m$it", aes)) }
        open(chat)
        // the newest 40 come first with the first unread marked (until half a second after a scroll); scrolling up pages in the rest
        var marked = false
        // Latches true once the adapter's newId equals the first of bob's 45 messages, because the
        // mark may be gone by the next check.
        fun markSeen() { marked = marked || (fragment() as PrivateChatFragment).adapter.newId == sent.first().id }
        until("newest page") { markSeen(); texts().lastOrNull() == "m45" }
        v<RecyclerView>(R.id.rvMessage).scrollToPosition(0)
        // After scrolling to the top, all 45 texts must be loaded in order, m1 first.
        until("older page") { markSeen(); texts() == (1..45).map { "m$it" } }
        assertTrue(marked)
        // A Date header leads the list.
        assertTrue(shown().first() is ChatItemsForAdapter.Date)
        server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("live", aes))
        until("live message") { texts().last() == "live" }
        // reopened while the members' fetch fails on the network, a new message still shows
        val dropMembers = object : StandInServer.Extension {
            override fun reset() {}
            // Answers the chat-participant list path with a stream reset carrying HTTP/2 error
            // code 2, and returns null for every other path.
            override fun handle(request: RecordedRequest, user: StandInServer.User, path: String, body: JsonObject?) =
                if (path.startsWith("/api/v1/chat-participant/list/")) MockResponse().setSocketPolicy(SocketPolicy.RESET_STREAM_AT_START).setHttp2ErrorCode(2) else null
        }
        // Added at the front of the extension list under the server's monitor; the removal in
        // finally takes the same lock.
        synchronized(server) { server.extensions.add(0, dropMembers) }
        try {
            activity.onBackPressed()
            until("chat list") { fragment() is AllChantsFragment }
            Navigation.findNavController(activity, R.id.navMainHost).navigate(R.id.action_navHomeChats_to_privateChatFragment,
                Bundle().apply { putString("chatInfo", server.chats.chatItem(chat, me).toString()) })
            until("chat screen") { fragment() is PrivateChatFragment }
            server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("members unknown", aes))
            until("message shown") { texts().lastOrNull() == "members unknown" }
        } finally { synchronized(server) { server.extensions.remove(dropMembers) } }
    }

    @Test
    fun sentTextAndQuickReplyAreStoredEncryptedAndShown() {
        val chat = privateChat()
        open(chat)
        send("hi bob")
        click(R.id.ivFastSend)
        assertTrue(v<View>(R.id.llFastSend).isShown) // the first tap opens the quick replies
        click(R.id.tvThumbsUp)
        // The server's decrypted copies must equal both texts, in order, and the shown texts must
        // equal the server's.
        until("stored and shown") { stored(chat) == listOf("hi bob", "\uD83D\uDC4D") && texts() == stored(chat) }
    }

    @Test
    fun editOwnMessageAndReplyToTheirs() {
        val chat = privateChat()
        server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("question", aes))
        open(chat)
        // The menu, the edit bar and the file panel are all hidden when the chat opens.
        assertFalse(listOf(R.id.clMenu, R.id.clEditMsg, R.id.clSendFile).any { v<View>(it).isShown })
        send("draft")
        until("draft shown") { texts() == listOf("question", "draft") }
        longPress("draft")
        assertTrue(v<View>(R.id.clMenu).isShown) // the first long press opens the menu
        click(R.id.tvEdit)
        send("final")
        // Editing then sending replaces the draft, so the server holds "final" in its place and no
        // separate "draft".
        until("edited") { stored(chat) == listOf("question", "final") && texts() == listOf("question", "final") }
        longPress("question")
        click(R.id.tvReplay)
        send("answer")
        until("reply") { stored(chat, "REPLY") == listOf("answer") && texts().last() == "answer" }
        // The reply's targetId is the id of the first message on the server, bob's question.
        assertEquals(server.chats.messagesOf(chat.id).first().id, server.chats.messagesOf(chat.id).last().targetId)
        assertEquals("question", (shown().last() as MyMessage).msgReplay)
    }

    @Test
    fun deletedMessagesGoOnBothSides() {
        val chat = privateChat()
        val theirs = server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("theirs", aes))
        open(chat)
        send("mine")
        until("mine shown") { texts() == listOf("theirs", "mine") }
        longPress("mine")
        click(R.id.tvDelete)
        // Deleting her own message removes it on the server as well as on screen.
        until("mine deleted") { stored(chat) == listOf("theirs") && texts() == listOf("theirs") }
        // Bob's DELETED message has no text and names his earlier message by target id; the app
        // must then drop it from the list.
        server.chats.post(chat, bob.id, "DELETED", null, theirs.id)
        until("theirs deleted") { texts().isEmpty() }
    }

    @Test
    fun forwardTextAndFileToAnotherChat() {
        val chat = privateChat()
        val teamKey = keys.generateAESKey()
        val team = group(teamKey)
        server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("news", aes))
        bobSendsFile(chat, 1, "doc.txt", "OTHER", "the doc".toByteArray())
        open(chat)
        // Two typed items are expected: bob's text and his file.
        until("shown") { shown().count { it.type() != null } == 2 }
        fun forwardTo(title: String) {
            click(R.id.tvForward)
            until("forward screen") { fragment() is ForwardMsgFragment }
            val rv = v<RecyclerView>(R.id.rvAllChats)
            // The picker rows are matched by tvName among the laid-out children only, without
            // scrolling.
            until("chats to pick") { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text == title } }
            tap((0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvName)!!.text == title })
        }
        longPress("news")
        forwardTo("team")
        // The text forward is confirmed with tvSelect, whereas the file forward below goes out
        // without it.
        click(R.id.tvSelect)
        until("text forwarded") { stored(team, "FORWARD_USER_TEXT", teamKey) == listOf("news") }
        // The forward keeps bob as the original sender.
        assertEquals(bob.id, server.chats.messagesOf(team.id).last().forwardSenderId)
        until("back in the chat") { fragment() is PrivateChatFragment }
        longPress(row { it.type() == "FILE" })
        forwardTo("team")
        until("file forwarded") { server.chats.messagesOf(team.id).any { it.type == "FORWARD_USER_FILE" } }
        // The forwarded file opens with the team key to the original bytes, although bob encrypted
        // it with the private chat's key.
        assertArrayEquals("the doc".toByteArray(), decrypt(server.chats.messagesOf(team.id).last().file!!.bytes, teamKey))
        // the forward left us in the group: a message in the private chat is not one of its messages
        server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("psst", aes))
        server.chats.post(team, bob.id, "ORDINARY", enc.encryptAES("done", teamKey))
        // Only the group's own message may appear; the private chat's psst must not.
        until("group message") { fragment() is GroupChatFragment && texts().lastOrNull() == "done" }
        assertFalse("psst" in texts())
    }

    @Test
    fun fileGoesUpInChunksWithProgressPanelThatCloses() {
        val chat = privateChat()
        open(chat)
        // Seeded with 1, so the 1,500,000 bytes are the same on every run.
        val data = Random(1).nextBytes(1_500_000)
        val file = File(activity.filesDir, "big.bin").apply { writeBytes(data) }
        click(R.id.ivAddFile)
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(v<View>(R.id.clSendFile).isShown)
        until("file message") { server.chats.messagesOf(chat.id).any { it.type == "FILE" } }
        assertArrayEquals(data, decrypt(server.chats.messagesOf(chat.id).single().file!!.bytes))
        // The 1,500,000 bytes went up as exactly two upload-chunk requests.
        assertEquals(2, server.requests.count { it == "POST /api/v1/file/upload-chunk" })
        until("panel closed, file shown") { !v<View>(R.id.clSendFile).isShown && shown().any { it is MyMessage && it.type == "FILE" } }
    }

    @Test
    fun receivedImageOpensInGalleryAndDocumentInViewer() {
        val chat = privateChat()
        // Encodes a 4 by 4 ARGB bitmap as PNG so the received image is a real, decodable picture.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        bobSendsFile(chat, 1, "cat.png", "IMAGE", png)
        bobSendsFile(chat, 2, "notes.pdf", "OTHER", "pdf".toByteArray())
        open(chat)
        until("files shown") { shown().count { it.type() == "FILE" } == 2 }
        tap(row { (it as? OtherMessage)?.file?.fileName == "cat.png" }.findViewById(R.id.clMessage)!!)
        // The image is saved under its plain name in filesDir, and the download indicator must be
        // hidden.
        until("image downloaded and shown") { File(activity.filesDir, "cat.png").exists() && !v<View>(R.id.gDownload).isShown }
        assertArrayEquals(png, File(activity.filesDir, "cat.png").readBytes())
        click(R.id.ivClose)
        until("back in the chat") { fragment() is PrivateChatFragment }
        tap(row { (it as? OtherMessage)?.file?.fileName == "notes.pdf" }.findViewById(R.id.clMessage)!!)
        val started = mutableListOf<Intent>()
        // Drains every started activity into started: nextStartedActivity hands each one out once
        // and returns null when none is left, which ends the sequence.
        until("viewer started") { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started).any { it.action == Intent.ACTION_CHOOSER } }
        val viewer = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The viewer is asked to open the document as application/pdf.
        assertEquals("application/pdf", viewer.type)
        assertArrayEquals("pdf".toByteArray(), File(activity.filesDir, "notes.pdf").readBytes())
    }

    @Test
    fun readReceiptsTypingAndOnlineLabel() {
        val chat = privateChat()
        val theirs = server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("read me", aes))
        open(chat)
        // Opening the chat reports bob's message as read, and the server sets alice's lastRead to
        // it.
        until("read by me") { chat.members.getValue(me.id).lastRead == theirs.id }
        send("ping")
        until("sent") { texts().size == 2 }
        val mine = server.chats.messagesOf(chat.id).last()
        // Bob marks alice's ping as read on the server, and the adapter's lastMessageRead must
        // follow.
        server.chats.mark(chat, bob.id, mine.id, 2)
        until("read mark") { (fragment() as PrivateChatFragment).adapter.lastMessageRead == mine.id }
        val label = v<TextView>(R.id.tvOnline)
        // Pushes a typing event from bob to alice's socket, which must switch the status label to
        // the typing text.
        server.socket.toUser(me.id, "activityStartChatMessage", server.chats.obj("chatListId" to chat.id, "userId" to bob.id, "type" to "INPUT_TEXT"))
        until("typing") { label.isShown && label.text == activity.getString(R.string.tv_inpyt_text) }
        // An online status for bob then replaces the typing text with the online label.
        server.socket.toUser(me.id, "isOnlineStatus", server.chats.obj("isOnline" to true, "userId" to bob.id))
        until("online") { label.isShown && label.text == activity.getString(R.string.tv_online) }
    }

    @Test
    fun groupChatShowsAndSendsEncryptedMessages() {
        // Called to register alice and create bob; its private chat is not opened here.
        privateChat()
        val teamKey = keys.generateAESKey()
        val team = group(teamKey)
        server.chats.post(team, bob.id, "ORDINARY", enc.encryptAES("hi team", teamKey))
        open(team, R.id.action_navHomeChats_to_groupChatFragment)
        until("history") { texts() == listOf("hi team") }
        longPress("hi team")
        assertTrue(v<View>(R.id.clMenu).isShown)
        // bob's message, deleted here, is gone on the server too, so no reload brings it back
        click(R.id.tvDelete)
        // The list must be empty and the server must hold no ORDINARY message for the group.
        until("bob's deleted") { texts().isEmpty() && stored(team, key = teamKey).isEmpty() }
        send("hi bob")
        until("sent") { stored(team, key = teamKey) == listOf("hi bob") && texts() == listOf("hi bob") }
        server.chats.post(team, bob.id, "ORDINARY", enc.encryptAES("welcome", teamKey))
        until("live") { texts().last() == "welcome" }
    }

    @Test
    fun chatWhoseKeyCannotBeOpenedIsLeft() {
        val chat = privateChat()
        // Alice's entry now holds the key sealed with bob's public key, which her private key
        // cannot open.
        chat.members.getValue(me.id).chatKey = keyFor(bob, aes)
        // No chat screen is awaited, because the app is expected to leave this chat.
        open(chat, screen = false)
        until("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.tv_no_private_key), ShadowToast.getTextOfLatestToast())
        until("back to the list") { fragment() is AllChantsFragment }
    }
}
