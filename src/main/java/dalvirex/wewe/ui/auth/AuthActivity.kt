/*
 * Activity that applies the stored locale setting, then inflates the auth layout through view
 * binding and adjusts the navigation bar, all in onCreate.
 */
package dalvirex.wewe.ui.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivityAuthBinding
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.extension.setNavigationBar

class AuthActivity : AppCompatActivity() {
    private val viewModel: SignInViewModel by viewModel()
    /**
     * Koin's inject is lazy, so the repository is resolved only when onCreate first reads
     * settings.local.
     */
    private val settings: UserSettingsRepository by inject()
    private lateinit var binding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so the views are built after the language change.
        LocaleHelper.changeLanguage(this, settings.local, false)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationBar()
    }
}
