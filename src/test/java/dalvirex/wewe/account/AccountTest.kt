/*
 * Drives the sign-in, registration and device key hand-over screens end to end under Robolectric,
 * against the server the JobTest base provides. Helpers build AuthActivity, find the fragment a
 * nav host currently shows, tap and type into its views, and run the main looper. Tests then wait
 * for requests the server records or for field errors, and check stored session state through
 * Koin's get. Most tests first mark the language as chosen and call enterServer, because otherwise
 * the language sheet or the licence check opens in front of the screen under test.
 */
package dalvirex.wewe.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.network.webRTC.WebRTCClient
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.auth.fragment.languages.SelectLanguages
import dalvirex.wewe.ui.intro.IntroActivity
import dalvirex.wewe.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.ui.auth.fragment.add.RequestKeyGuestFragment
import dalvirex.wewe.ui.auth.fragment.signOut.SignOutNickNameFragment
import dalvirex.wewe.ui.auth.fragment.signOut.SignOutPasswordFragment
import dalvirex.wewe.utils.RandomCode
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.webrtc.PeerConnection
import java.time.Duration

class AccountTest : JobTest() {

    @Before
    fun device() {
        // ANDROID_ID is set to the same value before every test, so any code that reads the device
        // id sees one fixed value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    /**
     * Runs the main looper's queued tasks. With ms above zero it also moves the clock forward, so
     * posted delays fire, for example the 500 ms pause in the nickname check.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A null intent builds AuthActivity with its default launch intent. Passing the intent a
     * finishing activity started rebuilds the screen as the app would open it.
     */
    private fun auth(intent: Intent? = null) = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()

    /** The fragment the auth or main nav host shows now. */
    private fun FragmentActivity.screen(host: Int = R.id.navAuth): Fragment =
        supportFragmentManager.findFragmentById(host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * type calls setText directly, which fires the field's text watchers the same way typing does.
     */
    private fun Fragment.click(id: Int) = tap(requireView().findViewById(id)!!)
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)
    /**
     * Returns null while the TextInputLayout shows no error, so waiting for a non-null value is
     * how the tests detect that a refusal has arrived.
     */
    private fun Fragment.fieldError(id: Int) = requireView().findViewById<TextInputLayout>(id)!!.error?.toString()
    private fun Activity.language() = resources.configuration.locales[0].language

    /** AuthActivity on [screen], behind the licence check: the language chosen, the server stored. */
    private fun authAt(screen: Int): AuthActivity {
        // With the language marked as chosen, AuthActivity does not open the language sheet over
        // the requested screen.
        get<UserSettingsRepository>().selectedLanguage = true
        enterServer()
        // navigate is followed by idle so the destination fragment is created and attached before
        // the caller looks it up.
        return auth().also { Navigation.findNavController(it, R.id.navAuth).navigate(screen); idle() }
    }

    /** What the licence check sends its screens when it passes. */
    private fun AuthActivity.serverPassed() { getViewModel<SignInViewModel>().serverCodeError.value = ""; idle() }

    /**
     * peek leaves the recorded start in place, so a condition polled repeatedly sees the same
     * intent each time.
     */
    private fun Activity.started() = shadowOf(this).peekNextStartedActivity()?.component?.className

    /** The Accept-Language of the last request to [path]. */
    private fun language(path: String) = synchronized(server) {
        // The server is locked so its request list and header list are read together. indexOfLast
        // picks the latest request ending in path, and the header map at that same index is used.
        server.requestHeaders[server.requests.indexOfLast { it.endsWith(path) }]["Accept-Language"]
    }

    @Test
    fun languageSheetAndSettingsSwitchLocaleAndApiLanguage() {
        // On a first launch no language is chosen, so the auth screen holds the SelectLanguages
        // sheet as its only child fragment.
        val first = auth()
        val sheet = first.screen().childFragmentManager.fragments.single() as SelectLanguages
        sheet.click(R.id.tvUa)
        sheet.click(R.id.btnContinue)
        // Choosing a language finishes AuthActivity. Its next started intent is then built again
        // so the new locale can be read.
        assertTrue(first.isFinishing)
        val again = auth(shadowOf(first).nextStartedActivity)
        // The locale is uk, while the API header below is expected as ua. Both values are checked
        // as the code produces them.
        assertEquals("uk", again.language())
        assertTrue(again.screen().childFragmentManager.fragments.isEmpty()) // no sheet once chosen
        enterServer()
        get<SignInViewModel>().isUserExist("anna")
        waitUntil("user-exist") { server.requests.any { it.endsWith("user-exist") } }
        assertEquals("ua", language("user-exist"))

        registered("alice")
        val main = openMain().get()
        tap(main.findViewById(R.id.navHomeSettings)!!)
        main.screen(R.id.navMainHost).click(R.id.tvLang)
        idle()
        main.screen(R.id.navMainHost).click(R.id.tvDe)
        // the main screen starts again in German: its licence re-check is refused again, the job goes on behind it
        waitUntil("licence re-check refused") { get<MobileApiSessionRepository>().getServerInfo()?.url == "" }
        // enterServer stores the server again after the refused re-check, so the next request can
        // go out.
        enterServer()
        assertEquals("de", get<UserSettingsRepository>().local)
        assertEquals("de", main.language())
        get<SignInViewModel>().isUserExist("anna")
        waitUntil("second user-exist") { server.requests.count { it.endsWith("user-exist") } == 2 }
        // After switching to German, the stored choice and the activity locale are de, but the
        // Accept-Language sent is expected as en.
        assertEquals("en", language("user-exist"))
    }

    @Test
    fun registerOpensIntroWhoseLastPageClosesItAndRegistrationGoesOn() {
        get<UserSettingsRepository>().selectedLanguage = true
        val first = auth()
        // Tapping btnSignOut on the first auth screen starts IntroActivity, which is built here
        // from that recorded intent.
        first.screen().click(R.id.btnSignOut)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        tap(intro.findViewById(R.id.btnNext)!!)
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager)!!
        // On each of the six pages the pager shows the expected index, the intro is still open,
        // and the page's own btnNext moves on. FragmentStateAdapter tags its fragments "f" plus
        // the item id, so "f$page" finds the page on screen.
        repeat(6) { page ->
            idle()
            assertEquals(page, pager.currentItem)
            assertTrue(!intro.isFinishing)
            intro.supportFragmentManager.findFragmentByTag("f$page")!!.click(R.id.btnNext)
        }
        assertTrue(intro.isFinishing)
        // 100 ms of looper time lets the auth side react to the intro closing before its nav
        // destination is checked.
        idle(100)
        assertEquals(R.id.signOutServerSelectNameFragment, Navigation.findNavController(first, R.id.navAuth).currentDestination?.id)
    }

    @Test
    fun refusedServerCodeShowsOnServerFieldAndStoresNothing() {
        get<UserSettingsRepository>().selectedLanguage = true
        val activity = auth()
        val nav = Navigation.findNavController(activity, R.id.navAuth)
        // The same refusal is checked on both the sign-in screen and the register screen.
        for (screen in listOf(R.id.signInFragment, R.id.signOutServerSelectNameFragment)) {
            nav.navigate(screen)
            idle()
            val fragment = activity.screen()
            fragment.click(R.id.swServerSelect) // the code field shows
            fragment.type(R.id.etServerNumber, "ACME42")
            fragment.click(R.id.btnContinue)
            waitUntil("refusal") { fragment.fieldError(R.id.tilServerNumber) != null }
            assertEquals("ACME42 Server not found", fragment.fieldError(R.id.tilServerNumber))
            assertEquals(screen, nav.currentDestination?.id)
        }
        nav.navigate(R.id.signInFragment); idle() // the register path's refusal stays behind
        assertNull(activity.screen().fieldError(R.id.tilServerNumber))
        // Exactly one server lookup is made per screen, and the refusal leaves no server info in
        // the session.
        assertEquals(listOf("GET /api/server/ACME42", "GET /api/server/ACME42"), server.requests)
        assertNull(get<MobileApiSessionRepository>().getServerInfo())
    }

    @Test
    fun registerThroughScreensKeepsNicknameAndPasswordRules() {
        // An existing user named taken makes the live nickname check refuse that name.
        server.addUser("taken", "x", "key")
        val activity = authAt(R.id.signOutServerSelectNameFragment)
        activity.serverPassed()
        val nick = activity.screen() as SignOutNickNameFragment
        val vm = activity.getViewModel<SignInViewModel>()
        fun nickAccepted(text: String): Boolean {
            // The previous result is cleared first, so waitUntil waits for the answer to this text
            // rather than seeing the last one.
            vm.errorNickName.value = null
            nick.type(R.id.etNickName, text)
            idle(500) // the live check waits for typing to stop
            waitUntil("taken check of $text") { vm.errorNickName.value != null }
            return nick.requireView().findViewById<View>(R.id.btnContinue)!!.isEnabled
        }
        // abc, ab#cd and taken each leave Continue disabled. Only new.b@e_1 enables it, and that
        // nickname is the one registered below.
        assertEquals(listOf(false, false, false, true), listOf("abc", "ab#cd", "taken", "new.b@e_1").map(::nickAccepted))
        nick.click(R.id.btnContinue)
        idle()
        val password = activity.screen() as SignOutPasswordFragment
        fun passwordAccepted(text: String, confirm: String = text): Boolean {
            password.type(R.id.etPassword, text)
            password.type(R.id.etPasswordConfirm, confirm)
            return password.requireView().findViewById<View>(R.id.btnContinue)!!.isEnabled
        }
        // The first string has every character class but only 12 characters. The other four are 13
        // long and lack, in turn, a special character, a digit, an upper-case letter and a
        // lower-case letter. A confirmation that does not match is refused as well.
        val rejected = listOf("Aa1!aaaaaaaa", "Aa1aaaaaaaaaa", "Aaa!aaaaaaaaa", "aa1!aaaaaaaaa", "AA1!AAAAAAAAA")
        assertTrue(rejected.none { passwordAccepted(it) } && !passwordAccepted(PASSWORD, PASSWORD + "x"))
        assertTrue(passwordAccepted(PASSWORD))
        password.click(R.id.btnContinue)
        waitUntil("main screen") { activity.started() == MainActivity::class.java.name }
        val user = server.users.single { it.login == "new.b@e_1" }
        val key = get<MobileApiSessionRepository>().loadKey()
        // The server holds hashString of the password, and the device's stored public key equals
        // the one registered.
        assertEquals(get<KeyGeneratorService>().hashString(PASSWORD), user.password)
        assertEquals(user.publicKey, key.public_())
        assertTrue(key.private_().isNotEmpty() && get<MobileApiSessionRepository>().isLogin())
    }

    @Test
    fun signInWithNicknameAndPasswordWrongPasswordShowsOnPasswordField() {
        registered("alice")
        get<MobileApiSessionRepository>().clear() // signed out; the key stays in this device's database
        val activity = authAt(R.id.signInFragment)
        val screen = activity.screen()
        screen.type(R.id.etNickName, "alice")
        screen.type(R.id.etPassword, "Wrong1!password")
        // serverPassed sends the sign-in screen the passed licence result, which starts the
        // sign-in attempt with the fields typed so far.
        activity.serverPassed()
        waitUntil("password error") { screen.fieldError(R.id.tilPassword) != null }
        assertEquals("Wrong password", screen.fieldError(R.id.tilPassword))
        // A wrong password starts no screen and leaves the session signed out.
        assertTrue(activity.started() == null && !get<MobileApiSessionRepository>().isLogin())
        screen.type(R.id.etPassword, PASSWORD)
        activity.serverPassed()
        waitUntil("main screen") { activity.started() == MainActivity::class.java.name }
        assertTrue(get<MobileApiSessionRepository>().isLogin())
        // a call's TURN server gets alice's own login and the password the server issued, also after a token refresh
        fun turn() = (WebRTCClient::class.java.getDeclaredMethod("iceServers").apply { isAccessible = true }
            .invoke(get<WebRTCClient>()) as List<*>).map { (it as PeerConnection.IceServer).run { username to password } }
        // The expected TURN credentials are the user's login and "turn-" followed by the user's
        // server id.
        assertEquals(listOf("alice" to "turn-${server.users.single().id}"), turn())
        server.expireAccessTokens() // a request refreshes the tokens (the interceptor tries at most once in 3 s) and is retried
        // getUser is retried until it returns a value, which happens once the token refresh has
        // gone through.
        waitUntil("refresh") { runBlocking { get<UserUseCase>().getUser(get<MobileApiSessionRepository>().getCurrentUser()) } != null }
        assertEquals(listOf("alice" to "turn-${server.users.single().id}"), turn())
    }

    @Test
    fun newDeviceTakesKeyFromPrimaryDeviceByCode() {
        val keys = get<KeyGeneratorService>()
        val crypto = get<EncryptionService>()
        // The key pair is generated here, and carol is registered on the server with only its
        // public half, so this device holds no private key for her.
        val pair = keys.generateRSAKeyPair()
        val carol = server.addUser("carol", keys.hashString(PASSWORD), keys.publicKeyToString(pair.public))
        val activity = authAt(R.id.signInFragment)
        val screen = activity.screen()
        screen.type(R.id.etNickName, "carol")
        screen.type(R.id.etPassword, "Wrong1!password")
        activity.serverPassed()
        // A wrong password marks both the nickname field and the password field.
        waitUntil("credentials refused") { screen.fieldError(R.id.tilNickName) != null && screen.fieldError(R.id.tilPassword) != null }
        screen.type(R.id.etPassword, PASSWORD)
        activity.serverPassed()
        // The correct password with no private key on this device brings up an alert titled
        // missing_request.
        waitUntil("no hand-over dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.missing_request), shadowOf(ask).title)

        // The primary device hands the key over as SendPrivateKeyViewModel does.
        val code = RandomCode.generateRandomString()
        // The PEM private key is AES-encrypted under pbkdf2 of the code and stored where the
        // server hands it to carol's new device.
        server.privateKeyHandovers[carol.id] = crypto.encryptAES(crypto.privateKeyToPEM(pair.private), keys.pbkdf2(code)!!)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // try again
        waitUntil("key screen") { activity.screen() is RequestKeyGuestFragment }
        val guest = activity.screen()
        // A twelve-letter code that is not the one used gives a decryption failure, shown as a
        // dialog titled decoding_error.
        guest.type(R.id.etSecretKey, "ABCDEFGHJKLM")
        guest.click(R.id.btnConfirm)
        assertEquals(activity.getString(R.string.decoding_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        guest.type(R.id.etSecretKey, code)
        guest.click(R.id.btnConfirm)
        waitUntil("main screen") { activity.started() == MainActivity::class.java.name }
        // The stored private key is exactly the one generated for carol, in privateKeyToString
        // form.
        assertEquals(keys.privateKeyToString(pair.private), get<MobileApiSessionRepository>().loadKey().private_())
    }
}
