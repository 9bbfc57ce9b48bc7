package dalvirex.wewe

import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : JobTest() {

    private fun nextScreenFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashSendsNewUserToAuthAndSignedInUserToMain() {
        assertEquals(AuthActivity::class.java.name, nextScreenFromSplash())
        registered("alice")
        assertEquals(MainActivity::class.java.name, nextScreenFromSplash())
    }
}
