/*
 * Tests the gates that keep a signed-in user out of the main screen. A 403 from the app server
 * opens LicenseActivity, a refused version check is stored without demanding an update, and an
 * unpaid, expired or 402 account is sent to SubscriptionActivity until a code or a refresh makes
 * it valid. Tests set the server's forcedStatus or the account's valid date to trigger each gate.
 * Helpers drain the starts Robolectric records on the application, build a screen from the intent
 * that started it, and count the requests the server has seen.
 */
package dalvirex.wewe.account

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.license.LicenseActivity
import dalvirex.wewe.ui.license.OldVersionActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.subs.SubscriptionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The checks that keep a user out: licence, version and subscription. */
class LicenseTest : JobTest() {
    /**
     * Resolved through Koin on every read, not held.
     */
    private val session get() = get<MobileApiSessionRepository>()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    /** Every screen started since the last call, by class name, the latest first. */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .map { it.component?.className }.toList()

    /** Builds the screen [T] once the app has started it. */
    private inline fun <reified T : Activity> opened(): T {
        var intent: Intent? = null
        waitUntil(T::class.java.simpleName) {
            // Starts drained before the match are consumed and will not appear in a later
            // started() call. Starts after the match are left in place.
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Lets answers that change nothing on screen arrive and be handled. */
    private fun settle(after: () -> Boolean) {
        waitUntil(done = after)
        // After the condition holds, a further 500 ms of real time is waited, so a response that
        // changes nothing on screen is handled before the test asserts that nothing changed.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
    }

    /**
     * Counts exact matches while holding the server's lock.
     */
    private fun requests(request: String) = synchronized(server) { server.requests.count { it == request } }

    private fun Activity.click(id: Int) = tap(findViewById(id)!!)

    /** A start of [screen] while it is on top reaches that one (Robolectric records each start all the same). */
    private fun singleTop(screen: Class<out Activity>) = RuntimeEnvironment.getApplication().let {
        // Reads the launch mode from the manifest.
        it.packageManager.getActivityInfo(ComponentName(it, screen), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
    }

    @Test
    fun appServerRefusingTheLicenceShowsLicenceScreenThatStaysUntilLogOut() {
        registered("alice")
        // With 403 forced, the ping is refused, which opens LicenseActivity.
        server.forcedStatus = 403
        runBlocking { get<UserUseCase>().ping() }
        val licence = opened<LicenseActivity>()
        licence.click(R.id.btnRefresh)
        // Refresh asks for the server code LOCAL1 once more, and with 403 still forced the licence
        // screen stays open.
        settle { requests("GET /api/server/LOCAL1") == 1 }
        assertFalse(licence.isFinishing)
        licence.click(R.id.btnLogOut)
        waitUntil("log out") { licence.isFinishing }
        val screens = started()
        // the logout's own 403 starts the licence screen before it opens AuthActivity, so while it is still on top
        assertEquals(listOf(AuthActivity::class.java.name, LicenseActivity::class.java.name), screens.take(2))
        assertTrue(MainActivity::class.java.name !in screens && singleTop(LicenseActivity::class.java))
        assertFalse(session.isLogin())
    }

    @Test
    fun versionCheckRefusedByTheLicenceHostIsStoredAndDemandsNoUpdate() {
        registered("alice")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening MainActivity runs the check. The test waits until its refusal is stored, then
        // confirms the server code is kept and OldVersionActivity is never started.
        waitUntil("refusal stored") { session.getServerInfo()?.url == "" }
        assertEquals("LOCAL1", session.getServerCode())
        assertFalse(OldVersionActivity::class.java.name in started())
    }

    @Test
    fun unpaidUserLandsOnSubscriptionAndAnActivationCodeLetsThemIn() {
        registered("alice")
        openMain()
        val subs = opened<SubscriptionActivity>()
        val code = subs.findViewById<EditText>(R.id.etCode)!!
        // NOCODE is not among the server's activation codes, so the field shows Code not valid.
        code.setText("NOCODE")
        subs.click(R.id.btnApply)
        val field = subs.findViewById<TextInputLayout>(R.id.tilCode)!!
        waitUntil("refusal") { field.error != null }
        assertEquals("Code not valid", field.error.toString())
        // PAID30 is worth 30 days.
        server.activationCodes["PAID30"] = 30
        code.setText("PAID30")
        subs.click(R.id.btnApply)
        waitUntil("activation") { subs.isFinishing }
        assertTrue(MainActivity::class.java.name in started())
        val validUntil = StandInServer.parse(server.users.single().accountValidDate!!)!!.time
        // The new valid date must lie beyond now plus 29 days (2,505,600,000 ms), and the code
        // must be removed once used.
        assertTrue(validUntil > System.currentTimeMillis() + 29 * day && "PAID30" !in server.activationCodes)
    }

    @Test
    fun expiredOrPaymentRequiredLeadsToSubscriptionRefreshLetsInOnlyOnceValidLogOutEndsTheSession() {
        registered("alice")
        val alice = server.users.single()
        // The account's valid date is set to one day in the past.
        server.setAccountValidDate(alice, StandInServer.iso(Date(System.currentTimeMillis() - day)))
        openMain()
        val subs = opened<SubscriptionActivity>()
        // The request count is taken first, so settle waits for the request that Refresh itself
        // sends.
        val asked = requests("GET /api/v1/user/get")
        subs.click(R.id.btnRefresh)
        settle { requests("GET /api/v1/user/get") > asked }
        assertFalse(subs.isFinishing)
        // The account's valid date is moved to one day ahead, so the next Refresh lets the user
        // in.
        server.setAccountValidDate(alice, StandInServer.iso(Date(System.currentTimeMillis() + day)))
        subs.click(R.id.btnRefresh)
        waitUntil("valid again") { subs.isFinishing }
        assertTrue(MainActivity::class.java.name in started())

        server.forcedStatus = 402
        runBlocking { get<UserUseCase>().ping() }
        val again = opened<SubscriptionActivity>()
        assertTrue(singleTop(SubscriptionActivity::class.java)) // each refused request starts it once
        // forcedStatus is cleared before logging out, so the logout request itself is not refused
        // with 402.
        server.forcedStatus = null
        val token = session.loadSessionInfo().accessToken()
        again.click(R.id.tvLogOut)
        waitUntil("log out") { again.isFinishing }
        assertTrue(AuthActivity::class.java.name in started() && token !in server.accessTokens)
    }
}
