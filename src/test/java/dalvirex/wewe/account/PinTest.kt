/*
 * Tests the PIN lock screen under Robolectric. Each test starts signed in with a six-digit PIN,
 * marks the app as backgrounded and opens the main screen, then builds PinActivity from the intent
 * that screen started. The first test checks that wrong entries without the delete-data setting
 * never close the screen, that a partial entry survives recreation, and that the right PIN unlocks
 * and keeps the session. The second checks the countdown of remaining tries, and that the last
 * wrong try clears the PIN, the session and the chat table and restarts once at the splash screen,
 * which then goes to AuthActivity.
 */
package dalvirex.wewe.account

import android.widget.ImageView
import android.widget.TextView
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.db.dao.ChatListDao
import dalvirex.wewe.data.db.entity.ChatListEntity
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.ui.aplication.Application
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.pin.PinActivity
import dalvirex.wewe.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class PinTest : JobTest() {
    /**
     * Resolved through get at every access, so each test reads the current repository.
     */
    private val settings get() = get<UserSettingsRepository>()
    /**
     * Ten key ids and six dot ids, one dot for each PIN digit.
     */
    private val keys = listOf(R.id.tvDigital1, R.id.tvDigital2, R.id.tvDigital3, R.id.tvDigital4, R.id.tvDigital5,
        R.id.tvDigital6, R.id.tvDigital7, R.id.tvDigital8, R.id.tvDigital9, R.id.tvDigital10)
    private val dots = listOf(R.id.ivDigital1, R.id.ivDigital2, R.id.ivDigital3, R.id.ivDigital4, R.id.ivDigital5, R.id.ivDigital6)

    @Before
    fun signedInWithPin() {
        registered("alice")
        settings.pinCode = "193746"
    }

    /** The main screen resumed after the app was in the background shows the lock screen, resumed twice as after the biometric prompt. */
    private fun lockScreen(): ActivityController<PinActivity> {
        Application.isAppBackgrounded = true
        val main = openMain().get()
        // Drains the started activities until the PinActivity intent. first throws if the main
        // screen started none.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == PinActivity::class.java.name }
        assertFalse(Application.isAppBackgrounded)
        return Robolectric.buildActivity(PinActivity::class.java, intent).setup().pause().resume()
    }

    /** Presses the keys by their (shuffled) labels. */
    private fun PinActivity.type(pin: String) = pin.forEach { digit ->
        tap(keys.map { findViewById<TextView>(it)!! }.single { it.text == "$digit" })
    }

    @Test
    fun rightPinUnlocksAndWithoutDeleteDataWrongTriesNeverWipe() {
        val screen = lockScreen()
        var pin = screen.get()
        // Set equality over ten keys means each digit from 0 to 9 appears exactly once, in
        // whatever order.
        assertEquals(('0'..'9').toSet(), keys.map { pin.findViewById<TextView>(it)!!.text.single() }.toSet())
        // Four wrong full entries in a row leave the screen open.
        repeat(4) { pin.type("111111") }
        assertFalse(pin.isFinishing)
        pin.type("193")
        // turned mid-entry: the new screen shows the three digits typed, and the rest completes the PIN
        pin = screen.recreate().get()
        // A dot counts as filled when its drawable was created from ic_check_circle_full.
        assertEquals(listOf(true, true, true, false, false, false), dots.map {
            pin.findViewById<ImageView>(it)!!.drawable?.let { dot -> shadowOf(dot).createdFromResId } == R.drawable.ic_check_circle_full })
        // Five digits do not finish the screen; the sixth does.
        pin.type("74")
        assertFalse(pin.isFinishing)
        pin.type("6")
        assertTrue(pin.isFinishing)
        assertFalse(Application.isAppBackgrounded)
        assertEquals("193746", settings.pinCode)
        assertTrue(get<MobileApiSessionRepository>().isLogin())
    }

    @Test
    fun wrongTriesCountDownAndTheLastWipesAndRestartsAtSplash() {
        // Three tries are allowed, and the remaining count is shown after each miss.
        settings.deleteData = true
        settings.showTryPin = true
        settings.pinCount = 3
        // One chat row is stored so the wipe can be seen emptying the table.
        runBlocking { get<ChatListDao>().insertAll(listOf(ChatListEntity(idKey = 0, weweId = "100002", friendId = 2))) }
        val pin = lockScreen().get()
        val left = pin.findViewById<TextView>(R.id.tvEnterCodeLeft)!!
        pin.type("000000")
        // After one miss out of three, the label shows 2.
        assertEquals(pin.getString(R.string.tv_enter_error_pin_count, "2"), left.text)
        pin.type("000000")
        assertEquals(pin.getString(R.string.tv_enter_error_pin_count, "1"), left.text)
        pin.type("000000")
        // Waits until the screen finishes, since the wipe is not awaited by typing.
        waitUntil("wipe") { pin.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(pin).nextStartedActivity.component?.className)
        // After the splash start read above, no more splash starts remain queued.
        assertEquals("the splash screen starts once", 0,
            generateSequence { shadowOf(pin).nextStartedActivity }.count { it.component?.className == SplashActivity::class.java.name })
        assertEquals("", settings.pinCode)
        assertFalse(settings.deleteData)
        assertFalse(get<MobileApiSessionRepository>().isLogin())
        assertTrue(runBlocking { get<ChatListDao>().getAllChats() }.isEmpty())
        // With the data wiped, a new splash screen goes straight to AuthActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
