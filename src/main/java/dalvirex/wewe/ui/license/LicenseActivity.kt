/*
 * Holds the user on a license screen until the server becomes usable or they log out. The language
 * from user settings is applied before the layout is inflated. Each resume wires the refresh and
 * log-out buttons to the view model and observes its two flags. A true flag opens the main or auth
 * screen and finishes this one.
 */
package dalvirex.wewe.ui.license

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivityLicenseBinding
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.extension.setNavigationBar

class LicenseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLicenseBinding
    private val viewModel: LicenseViewModel by viewModel()
    private val settings by inject<UserSettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so the views are created after the language change.
        LocaleHelper.changeLanguage(this, settings.local, false)
        binding = ActivityLicenseBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setNavigationBar()
    }

    override fun onResume() {
        super.onResume()
        selListener()
        observe()
    }

    private fun observe() {
        viewModel.isServerEnable.observe(this) {
            if (it) {
                // The flag is cleared before leaving because LiveData keeps its last value and
                // hands it to any later observer, which would otherwise navigate again.
                viewModel.isServerEnable.value = false
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        viewModel.isLogOut.observe(this) {
            if (it) {
                viewModel.isLogOut.value = false
                startActivity(Intent(this, AuthActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The buttons only start view model work; navigation happens later through the observers set
     * up in observe().
     */
    private fun selListener() {

        binding.btnRefresh.setOnClickListener {
            viewModel.checkServer()
        }

        binding.btnLogOut.setOnClickListener {
            viewModel.logOut()
        }

    }

    // Back navigation is disabled on this screen.
    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
    }

}
