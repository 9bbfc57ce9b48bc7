/*
 * Drives group chats through MainActivity under Robolectric while the server plays the other
 * members: creating a group with an avatar, listing members and roles, changing a role, renaming,
 * adding and removing members, leaving, and following exclusion while the chat is open. Each test
 * first sets up users and a group on the server, sealing the group's AES key for every member with
 * that member's RSA public key. Only then does it call start, which stores alice's key entity and
 * opens the activity. Helpers find views on the current screen and step the main looper through
 * until, so each click or navigation is followed by a wait on a visible condition. Assertions read
 * back the server's chat records and the local message database.
 */
package dalvirex.wewe.groups

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.entity.UserKeyEntity
import dalvirex.wewe.data.network.socet.SocketObservers
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.stubs.ChatsPart
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.stubs.StandInServer.User
import dalvirex.wewe.stubs.chats
import dalvirex.wewe.stubs.socket
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.adapter.AllChatsAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.GroupMessageViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.PrivateKey
import java.time.Duration
import java.util.Date
import javax.crypto.SecretKey

/** Groups through the real screens, alice being the app's user and the others members on the stand-in. */
class GroupsTest : JobTest() {
    private lateinit var activity: MainActivity
    private lateinit var me: User
    /**
     * Set by team and read by keyFor, so calling keyFor before any team throws for an
     * uninitialised lateinit. In plainMemberGetsNoAdminControlsAndOpensProfiles the Yo group
     * reuses Team's key this way.
     */
    private lateinit var aesKey: SecretKey
    private val keys get() = get<KeyGeneratorService>()
    private val enc get() = get<EncryptionService>()
    /**
     * Private keys by user id, filled only by member. Alice is never in it, so aesOf falls back to
     * the private key loaded from the app's session repository.
     */
    private val privateKeys = mutableMapOf<Int, PrivateKey>()

    /** A user on the stand-in with an RSA pair made by the app's KeyGeneratorService; the test keeps the private key. */
    private fun member(login: String): User {
        val pair = keys.generateRSAKeyPair()
        return server.addUser(login, "x", keys.publicKeyToString(pair.public)).also { privateKeys[it.id] = pair.private }
    }

    /** The AES key string that [user]'s private key opens from their stored key in [chat]. */
    private fun aesOf(chat: ChatsPart.Chat, user: User) = enc.decryptStringWithPrivateKey(chat.members.getValue(user.id).chatKey,
        privateKeys[user.id] ?: keys.stringToPrivateKey(get<MobileApiSessionRepository>().loadKey().private_()))

    /**
     * Turns the current aesKey into a string and encrypts it with the user's public key parsed
     * from the server record; aesOf reverses this with the matching private key.
     */
    private fun keyFor(user: User) = enc.encryptStringWithPublicKey(keys.aesToString(aesKey), keys.stringToPublicKey(user.publicKey))

    /** Group "Team" made on the stand-in by [admin], its key sealed for every member. */
    private fun team(admin: User, vararg others: User): ChatsPart.Chat {
        // A fresh key for each group. The admin is passed apart from the others, and the settings
        // tests then expect the admin listed first as Admin.
        aesKey = keys.generateAESKey()
        return server.chats.group(admin, "Team", ChatsPart.GROUP, keyFor(admin), others.associate { it.id to keyFor(it) })
    }

    /** Registers alice with a paid account and her key backup made, and opens MainActivity on the chat list. */
    private fun alice(): User {
        registered("alice")
        me = server.users.first { it.login == "alice" }
        // Sets the account valid for 30 days: 30 * 86_400_000 is 2,592,000,000 ms, which is past
        // Int's maximum of 2,147,483,647. The L suffix keeps the product a Long.
        server.setAccountValidDate(me, StandInServer.iso(Date(System.currentTimeMillis() + 30 * 86_400_000L)))
        return me
    }

    private fun start() {
        // Stores an entity pairing alice's id, as a string, with the session's server code. It is
        // written before openMain, so the activity starts with it already in the database.
        runBlocking { get<UserUseCase>().insert(UserKeyEntity(0, me.id.toString(), get<MobileApiSessionRepository>().getServerCode(), true)) }
        activity = openMain().get()
        // Tests go on only once the server sees alice's socket, so later server pushes reach the
        // app.
        until("socket") { server.socket.isOnline(me.id) }
    }

    /**
     * Each check first advances the paused main looper by 20 ms. Posted UI work and short delays
     * therefore run before done is evaluated.
     */
    private fun until(what: String = "condition", done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private val nav get() = Navigation.findNavController(activity, R.id.navMainHost)
    /**
     * Navigation completes on the looper, so the destination is waited for rather than asserted at
     * once. The resource entry name labels the wait.
     */
    private fun at(destination: Int) = until("screen ${activity.resources.getResourceEntryName(destination)}") { nav.currentDestination?.id == destination }
    /**
     * The current screen is the last fragment in the nav host's child manager; the !! fails the
     * test if the host fragment is absent.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navMainHost)!!.childFragmentManager.fragments.last()
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById<T>(id)!!
    /**
     * The trailing until { true } lets the looper run one 20 ms step, so the click's posted
     * effects happen before the next statement.
     */
    private fun click(id: Int) { tap(view(id)); until { true } }
    private fun holder(list: Int, position: Int = 0): RecyclerView.ViewHolder =
        view<RecyclerView>(list).let { rv -> until("row $position") { rv.findViewHolderForAdapterPosition(position) != null }; rv.findViewHolderForAdapterPosition(position)!! }
    /**
     * A row is tapped on its clRoot child rather than on the item view itself.
     */
    private fun clickRow(list: Int, position: Int = 0) { tap(holder(list, position).itemView.findViewById(R.id.clRoot)!!); until { true } }
    /**
     * Typing the login into the search field and tapping the first result picks that user. Two
     * calls in a row pick two users, as the creation test expects.
     */
    private fun pick(search: String) { view<EditText>(R.id.svSearch).setText(search); clickRow(R.id.rvSearch) }

    /** The settings screen's member rows as "nickname:role". */
    private fun members(): List<String> {
        val rv = view<RecyclerView>(R.id.rvUsers)
        // Each row is fetched through holder, which waits for it to be laid out; a missing adapter
        // counts as no rows. The second half comes from tvWeweId, which here shows the role, as in
        // "bobby:User".
        return (0 until (rv.adapter?.itemCount ?: 0)).map { holder(R.id.rvUsers, it).itemView }
            .map { "${it.findViewById<TextView>(R.id.tvName)!!.text}:${it.findViewById<TextView>(R.id.tvWeweId)!!.text}" }
    }
    /**
     * Also checks the title, so opening the wrong row fails here rather than later.
     */
    private fun openGroup(row: Int = 0, title: String = "Team") { clickRow(R.id.rvAllChats, row); at(R.id.groupChatFragment); assertEquals(title, view<TextView>(R.id.tvTitle).text) }
    private fun openSettings(vararg expected: String) { openGroup(); settings(*expected) }
    private fun settings(vararg expected: String) {
        click(R.id.ivAvatar); at(R.id.settingsGroupFragment)
        // Comparing the whole list waits out partial loads, since the member rows fill in after
        // the screen is shown.
        until("members ${expected.toList()}") { members() == expected.toList() }
    }
    /**
     * Takes the first value the DAO's message flow emits for the chat, blocking until it arrives.
     */
    private fun stored(chat: ChatsPart.Chat) = runBlocking { get<MessageDao>().getMessages(chat.id, 0, 100).first() }
    /**
     * Presses the positive button of the latest dialog; if that dialog is not an AlertDialog, the
     * cast fails the test.
     */
    private fun confirm() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); until { true } }

    @Test
    fun createGroupWithAvatarSealsTheKeyForEveryMember() {
        val bob = member("bobby"); val carol = member("carol")
        alice(); start()
        server.accessTokens["bob-token"] = bob.id // bob's device is online too
        // Gives bob a token and opens a real OkHttp web socket with it. The server then counts him
        // online and records what it pushes to him.
        OkHttpClient().newWebSocket(Request.Builder().url("wss://${StandInServer.HOST}/?token=bob-token").build(), object : WebSocketListener() {})
        until("bob online") { server.socket.isOnline(bob.id) }
        click(R.id.icCreateGroup); at(R.id.createGroupFragment)
        assertFalse(view<View>(R.id.tvNext).isShown) // Next shows once somebody is picked
        pick("bobby"); pick("carol")
        assertTrue(view<View>(R.id.tvNext).isShown)
        click(R.id.tvNext); at(R.id.createSettingsGroupFragment)
        view<EditText>(R.id.tvAllUsers).setText("Team")
        click(R.id.ivAddPhoto)
        // Choosing the gallery starts an activity for result. The next statement answers that
        // request with a URI to a three-byte temp file, which is later expected on the server as a
        // 3-byte upload.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvChooseFromGallery)!!)
        val photo = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Thread.sleep(2500) // the user's own pace: the chat list refreshes at most every 2.5 s
        click(R.id.tvCreate); at(R.id.navHomeChats)
        val group = server.chats.chats.values.single()
        assertEquals("Team", group.title)
        // Member order is alice as creator, then bob and carol in the order they were picked.
        assertEquals(listOf(me.id, bob.id, carol.id), group.members.keys.toList())
        // Alice's opened key appears twice on the left so that bob's and carol's, each opened with
        // their own private key, must both equal it.
        assertEquals(listOf(aesOf(group, me), aesOf(group, me)), listOf(aesOf(group, bob), aesOf(group, carol)))
        assertEquals(3, server.chats.files.values.single().bytes.size)
        // The server records pushes as "<user id> <event>", so this checks that bob's socket was
        // told of the new chat.
        assertTrue("${bob.id} createPublicChat" in server.socket.sent)
        openGroup()
    }

    @Test
    fun settingsListMembersWithTheirRoles() {
        val bob = member("bobby"); val carol = member("carol")
        val chat = team(alice(), bob, carol)
        // The role is changed on the server record before the app loads. The settings list then
        // shows the upper-case value as "Moderator".
        chat.members.getValue(carol.id).role = "MODERATOR"
        start()
        openSettings("alice:Admin", "bobby:User", "carol:Moderator")
        assertEquals("3 participants", view<TextView>(R.id.tvParticipant).text)
        assertTrue(view<View>(R.id.tvAddMember).isShown && view<View>(R.id.tvEdit).isShown)
    }

    @Test
    fun plainMemberGetsNoAdminControlsAndOpensProfiles() {
        val bob = member("bobby")
        team(alice(), bob)
        val yo = server.chats.group(bob, "Yo", ChatsPart.GROUP, keyFor(bob), mapOf(me.id to keyFor(me))) // a title of two letters
        start()
        openSettings("alice:Admin", "bobby:User") // she is admin here; the next screen first gets this member list
        // Backs out to the chat list so that the second row, Yo, can be opened.
        click(R.id.tvBack); at(R.id.groupChatFragment); click(R.id.ivBack); at(R.id.navHomeChats)
        // In Yo bob is admin and alice is a plain User, so the add and edit controls must stay
        // hidden.
        openGroup(1, "Yo"); settings("bobby:Admin", "alice:User")
        assertFalse(view<View>(R.id.tvAddMember).isShown || view<View>(R.id.tvEdit).isShown)
        clickRow(R.id.rvUsers, 0); at(R.id.usersProfileFragment)
        activity.onBackPressedDispatcher.onBackPressed(); at(R.id.settingsGroupFragment)
        click(R.id.tvExitChat); at(R.id.navHomeChats)
        // Leaving Yo drops alice from the server's member map, not just from the screen.
        assertFalse(me.id in yo.members)
    }

    @Test
    fun addedUserGetsTheSameChatKeySealedWithTheirOwnKey() {
        val bob = member("bobby"); val dave = member("dave")
        val chat = team(alice(), bob)
        start()
        openSettings("alice:Admin", "bobby:User")
        click(R.id.tvAddMember); at(R.id.addUserGroupFragment)
        assertFalse(view<View>(R.id.tvSave).isShown)
        pick("dave")
        click(R.id.tvSave); at(R.id.settingsGroupFragment)
        until("dave listed") { members() == listOf("alice:Admin", "bobby:User", "dave:User") }
        // Dave's sealed key opens to the very key generated in team. The app therefore re-sealed
        // the existing key for him rather than making a new one.
        assertEquals(keys.aesToString(aesKey), aesOf(chat, dave))
    }

    @Test
    fun adminRemovesMemberAndRemovedUsersScreenCloses() {
        val bob = member("bobby"); val carol = member("carol")
        val chat = team(alice(), bob, carol)
        chat.members.getValue(carol.id).role = "ADMIN"
        start()
        openSettings("alice:Admin", "bobby:User", "carol:Admin")
        val rv = view<RecyclerView>(R.id.rvUsers)
        // The swipe is driven directly: the ItemTouchHelper is found among the list's item
        // decorations, and its private mCallback field is read by reflection. onSwiped then gets
        // bob's row, at position 1, with LEFT.
        val swipe = (0 until rv.itemDecorationCount).map(rv::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback)
            .onSwiped(holder(R.id.rvUsers, 1), ItemTouchHelper.LEFT)
        confirm()
        until("bob gone") { members() == listOf("alice:Admin", "carol:Admin") }
        // An excluded member stays in the server's map with status EXCLUDED rather than being
        // removed.
        assertEquals(ChatsPart.EXCLUDED, chat.members.getValue(bob.id).status)
        click(R.id.tvBack); at(R.id.groupChatFragment)
        // Carol, also an admin, excludes alice on the server. The open group chat must then return
        // to the chat list without any tap.
        server.chats.exclude(chat, carol.id, me.id)
        at(R.id.navHomeChats)
    }

    @Test
    fun adminChangesMemberRole() {
        val bob = member("bobby")
        val chat = team(alice(), bob)
        start()
        openSettings("alice:Admin", "bobby:User")
        clickRow(R.id.rvUsers, 1); at(R.id.changeRoleFragment)
        click(R.id.rbModerator); click(R.id.tvSave); at(R.id.settingsGroupFragment)
        until("bob moderator") { members() == listOf("alice:Admin", "bobby:Moderator") }
        // The server stores the role in upper case, unlike the capitalised label on screen.
        assertEquals("MODERATOR", chat.members.getValue(bob.id).role)
    }

    @Test
    fun adminRenamesGroup() {
        val chat = team(alice(), member("bobby"))
        start()
        openSettings("alice:Admin", "bobby:User")
        click(R.id.tvEdit); at(R.id.editGroupFragment)
        view<EditText>(R.id.etGroupTitle).setText("Dream team")
        click(R.id.tvSave); at(R.id.settingsGroupFragment)
        // The server title is checked directly after returning to settings; only the on-screen
        // title is waited for.
        assertEquals("Dream team", chat.title)
        until("new title shown") { view<TextView>(R.id.tvGroupTitle).text == "Dream team" }
    }

    @Test
    fun leavingRemovesLocalMessagesButTheLastAdminMayNotLeave() {
        val bob = member("bobby")
        val chat = team(alice(), bob)
        // Bob's message is encrypted with the team key, so the app can open it and keep it in its
        // local history.
        server.chats.post(chat, bob.id, "ORDINARY", enc.encryptAES("hi", aesKey))
        start()
        openGroup()
        // Opening the chat writes its history to the local database; the leave checks below depend
        // on that.
        until("history stored") { stored(chat).isNotEmpty() }
        settings("alice:Admin", "bobby:User")
        click(R.id.tvExitChat)
        // As the only admin, alice is refused with this dialog message and stays a member.
        assertEquals(activity.getString(R.string.there_must_be_more_than_two_administrators),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        assertTrue(me.id in chat.members)
        // Once bob is made admin on the server and settings is reopened with both listed as Admin,
        // the exit can proceed.
        chat.members.getValue(bob.id).role = "ADMIN"
        click(R.id.tvBack); settings("alice:Admin", "bobby:Admin")
        server.forcedStatus = 500 // a failed leave keeps her in the group with its history
        click(R.id.tvExitChat)
        // Waits for the leave request to reach the server, then sleeps 300 ms of real time and
        // runs one more looper step. The failed response is thus handled before the checks that
        // she stayed.
        until("leave refused") { server.requests.any { "leave" in it } }; Thread.sleep(300); until { true }
        assertEquals(R.id.settingsGroupFragment, nav.currentDestination?.id)
        assertTrue(stored(chat).isNotEmpty())
        server.forcedStatus = null
        click(R.id.tvExitChat); at(R.id.navHomeChats)
        assertFalse(me.id in chat.members)
        // After a successful leave, the chat's local messages are gone.
        assertEquals(listOf<Any>(), stored(chat))
    }

    @Test
    fun openGroupFollowsOthersRemovalAndItsOwnExclusionAndReInvite() {
        val bob = member("bobby"); val carol = member("carol")
        // Bob is admin of Team here, and alice is only a member.
        val chat = team(bob, alice(), carol)
        start()
        openGroup()
        // Every sealed key in Other is the literal "key"; only the removal event is checked for
        // this group.
        val other = server.chats.group(bob, "Other", ChatsPart.GROUP, "key", mapOf(me.id to "key", carol.id to "key"))
        server.chats.exclude(other, bob.id, carol.id)
        server.chats.exclude(chat, bob.id, carol.id)
        fun removals(c: ChatsPart.Chat) = stored(c).filter { it.type == "DELETE_USER" && it.targetId == carol.id }
        // Each chat must hold exactly one DELETE_USER for carol, so Other's removal must not land
        // in Team or the other way round.
        until("removals noted, each in its own chat") { removals(chat).size == 1 && removals(other).size == 1 }
        assertEquals(R.id.groupChatFragment, nav.currentDestination?.id)
        Thread.sleep(2500) // the user's own pace: the chat list refreshes at most every 2.5 s
        server.chats.exclude(chat, bob.id, me.id)
        at(R.id.navHomeChats)
        until("list knows the exclusion") { (view<RecyclerView>(R.id.rvAllChats).adapter as AllChatsAdapter).list.currentList.any { it.status == ChatsPart.EXCLUDED } }
        // No socket observer may remain whose class is nested in GroupMessageViewModel. This shows
        // that the closed screen's view model stopped listening.
        until("the closed chat no longer follows the socket") { get<SocketObservers>().observers.none { it.javaClass.enclosingClass == GroupMessageViewModel::class.java } }
        openGroup()
        until("excluded") { view<View>(R.id.tvExcluded).isShown }
        // Re-inviting alice with a freshly sealed key must hide the excluded banner while the chat
        // stays open.
        server.chats.invite(chat, bob.id, mapOf(me.id to keyFor(me)))
        until("back in") { !view<View>(R.id.tvExcluded).isShown }
    }
}
