/*
 * Checks which screen the launcher opens next, before and after a user is registered.
 * SplashActivity is built under Robolectric, and the class name of the first activity it started
 * is read from its shadow.
 */
package dalvirex.wewe

import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : JobTest() {

    /** Starts the app's launcher; prints (for the README's start command) and returns the screen it opens next. */
    private fun nextScreenFromSplash(who: String): String? {
        // setup() runs the activity through create, start and resume, so any start SplashActivity
        // makes on launch is already recorded when its shadow is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity?.component?.className
            .also { println("Start, $who: SplashActivity -> ${it?.substringAfterLast('.')}") }
    }

    @Test
    fun splashSendsNewUserToAuthAndSignedInUserToMain() {
        assertEquals(AuthActivity::class.java.name, nextScreenFromSplash("new user"))
        registered("alice")
        assertEquals(MainActivity::class.java.name, nextScreenFromSplash("registered as alice"))
    }
}
