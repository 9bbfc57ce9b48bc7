package dalvirex.wewe

import android.os.Looper
import com.google.gson.Gson
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/**
 * Jobs run through the app as it starts (its Application, Koin modules and screens) against the
 * stand-in servers. Setups begin behind the licence check: they store the stand-in's ServerInfo.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS talks to the stand-in
abstract class JobTest {
    val server: StandInServer get() = StandInServer.instance

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun resetServer() = server.reset()

    @After
    fun stopApp() = stopKoin()

    /** The step after the licence check: the session knows the app server. */
    fun enterServer() = get<MobileApiSessionRepository>()
        .setServerInfo(Gson().fromJson(server.serverInfoJson(), ServerInfo::class.java))

    /** Runs the main looper until [done] holds, while the app's background work goes on. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Registers [login] through the app's own registration and leaves it signed in. */
    fun registered(login: String, password: String = PASSWORD): SignInViewModel {
        enterServer()
        return get<SignInViewModel>().apply {
            requestRegistration.login = login
            requestRegistration.nickname = login
            requestRegistration.password = password
            registration("device-$login", "ANDROID", "1.0")
            waitUntil("registration") { registered.value == true }
        }
    }

    companion object {
        const val PASSWORD = "Aa1!aaaaaaaaaa"

        /** The JVM trusts the stand-in before the app builds any client. */
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.instance }
    }
}
