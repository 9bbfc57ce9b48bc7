package dalvirex.wewe

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManagerGlobal
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * Jobs run through the app as it starts (its Application, Koin modules and screens) against the
 * stand-in servers. Setups begin behind the licence check: they store the stand-in's ServerInfo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi") // a phone's screen: 800x1600 px
abstract class JobTest {
    val server: StandInServer get() = StandInServer.instance

    /**
     * This resolves from the Koin context the app started. It works only between the app's start
     * and stopKoin in stopApp.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun resetServer() {
        server.reset()
        // A device has an id; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The platform starts the manifest's providers with the app (androidx start-up: the process lifecycle); Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @After
    fun stopApp() {
        // The screens' windows close with the test: what the app posts later lays out none of them
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        // This runs what closing the windows posted while Koin is still running.
        shadowOf(Looper.getMainLooper()).idle()
        // Koin is stopped so that the next test's Application can start it again; a second start
        // on a running context is refused.
        stopKoin(); newProcess()
    }

    /** The next test starts as a new process: androidx's process-wide start-up and lifecycle state is dropped. */
    private fun newProcess() {
        // With the singleton cleared, InitializationProvider runs the initializers again in the
        // next test.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps its roots (the last test's data dir) per authority
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val owner = ProcessLifecycleOwner.get()
        // Only instance fields are touched. The singleton owner stays, and its counters and
        // registry are set as for a process with no started activity, so the next start sends
        // ON_START and ON_RESUME afresh.
        for (field in ProcessLifecycleOwner::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
            field.isAccessible = true
            when (field.name) {
                "startedCounter", "resumedCounter" -> field.setInt(owner, 0)
                "pauseSent", "stopSent" -> field.setBoolean(owner, true)
                "registry" -> field.set(owner, LifecycleRegistry(owner))
            }
        }
    }

    /** The step after the licence check: the session knows the app server. */
    fun enterServer() = get<MobileApiSessionRepository>()
        .setServerInfo(Gson().fromJson(server.serverInfoJson(), ServerInfo::class.java))

    /**
     * MainActivity as the app starts it. Its licence re-check is refused and the refusal stored (no
     * url); the main screen's jobs begin behind it, at the step after a passed check. What the
     * screen asked for meanwhile (the user, the chat list) may have found no server: the user leaves
     * the screen and comes back once the chat list takes a refresh again (one per 2.5 s).
     */
    fun openMain(intent: Intent? = null): ActivityController<MainActivity> {
        val started = System.currentTimeMillis()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { main ->
            waitUntil("licence re-check refused") { get<MobileApiSessionRepository>().getServerInfo()?.url == "" }
            enterServer()
            // 2,600 ms from the start clears the 2.5 s spacing between chat list refreshes with
            // 100 ms to spare.
            waitUntil { System.currentTimeMillis() - started > 2_600 }
            // A screen that has already finished is left alone; otherwise pause and resume stand
            // for leaving and coming back.
            if (!main.get().isFinishing) main.pause().resume()
        }
    }

    /** Runs the main looper until [done] holds, while the app's background work goes on. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle runs the posted main-thread tasks. The sleep lets background threads progress
            // between polls.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked only after done(), so a condition met at the last poll still
            // passes.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * A user's tap on [v]: its window laid out at the screen's size, the scrolls around it brought to
     * it, then a press at the centre of what shows of it and, after [holdMs], the release, sent
     * through its window. Fails when the control has no size, shows nowhere on the screen, or the
     * touch goes to another view.
     */
    fun tap(v: View, holdMs: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // A view without an id makes getResourceEntryName throw, so the view's own toString names
        // it instead.
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { v.toString() }
        assertTrue("$name is not shown", v.isShown)
        val root = v.rootView
        // The root is measured exactly at screen size. With this class's qualifiers that is 400dp
        // x 800dp at xhdpi (2x), so 800x1600 px.
        fun layOut() = v.resources.displayMetrics.let { screen ->
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, screen.widthPixels, screen.heightPixels)
        }
        layOut()
        // true scrolls without animation. The second layout puts the scrolled positions in place
        // before the visible part is measured.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        layOut()
        val shown = Rect()
        // getGlobalVisibleRect returns false when the view is clipped away entirely.
        assertTrue("$name (${v.width}x${v.height} px) shows nowhere on the screen", v.getGlobalVisibleRect(shown))
        var reached = false
        val before = v.accessibilityDelegate
        // performClick on v sends TYPE_VIEW_CLICKED through this delegate, which records it. The
        // event still goes on to the earlier delegate, or to the default when there was none.
        v.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) reached = true
                before?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
            }
        }
        // Both events share this downTime, so they read as one gesture.
        val down = SystemClock.uptimeMillis()
        // The event goes to the root at the centre of the visible part, and the root decides which
        // view takes it. It is recycled after dispatch.
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0)
            .apply { source = InputDevice.SOURCE_TOUCHSCREEN }.also { root.dispatchTouchEvent(it); it.recycle() }
        // The earlier delegate is put back even when a dispatch throws.
        try {
            send(MotionEvent.ACTION_DOWN)
            // The hold is at least 1 ms, so the release comes after the press. A hold past the
            // long-press timeout lets the long-press check posted on the press run first.
            looper.idleFor(Duration.ofMillis(maxOf(holdMs, 1)))
            send(MotionEvent.ACTION_UP)
            looper.idle()
        } finally { v.accessibilityDelegate = before }
        assertTrue("the tap on $name went to another view", reached)
    }

    /** A user's long press on [v]: held past the long-press timeout. */
    fun longPress(v: View) = tap(v, ViewConfiguration.getLongPressTimeout() + 100L)

    /** Registers [login] through the app's own registration and leaves it signed in. */
    fun registered(login: String, password: String = PASSWORD): SignInViewModel {
        // The server info must be stored first, since registration is sent to that server.
        enterServer()
        return get<SignInViewModel>().apply {
            requestRegistration.login = login
            requestRegistration.nickname = login
            requestRegistration.password = password
            // Each login gets its own device id, "device-<login>", so registered users do not
            // share one.
            registration("device-$login", "ANDROID", "1.0")
            waitUntil("registration") { registered.value == true }
        }
    }

    companion object {
        /**
         * This is 14 characters with upper and lower case, a digit and a symbol. AccountTest shows
         * a 12-character password and any password lacking one of the four refused.
         */
        const val PASSWORD = "Aa1!aaaaaaaaaa"

        /** The JVM trusts the stand-in before the app builds any client. */
        @BeforeClass @JvmStatic
        fun startServer() { StandInServer.instance }
    }
}
