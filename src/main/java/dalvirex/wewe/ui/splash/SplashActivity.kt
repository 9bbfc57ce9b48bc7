/*
 * Routes each launch: it shows the splash layout and opens MainActivity when the session
 * repository reports a login, or AuthActivity otherwise.
 */
package dalvirex.wewe.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity

class SplashActivity : AppCompatActivity() {
    private val sessionRepository: MobileApiSessionRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A stored session goes straight to the main screen; anyone else signs in or registers.
        val next = if (sessionRepository.isLogin()) MainActivity::class.java else AuthActivity::class.java
        startActivity(Intent(this, next))
        // Finished at once, so Back from the next screen does not return here.
        finish()
    }
}
