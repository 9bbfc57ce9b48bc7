/*
 * Shows an intro screen where the next button hides a first panel and reveals a paged step view
 * with tab indicators. The activity closes itself once its view model's next flag turns true.
 * onCreate applies the saved locale before inflating the layout, then wires the listeners and
 * starts observing the view model.
 */
package dalvirex.wewe.ui.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivityIntroBinding
import dalvirex.wewe.ui.intro.adapter.ViewPagerAdapter
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.setNavigationBar
import dalvirex.wewe.utils.extension.visible

class IntroActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIntroBinding
    private val viewModel by viewModel<IntroViewModel>()
    private val settings by inject<UserSettingsRepository>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed before inflate so the inflated views see whatever language change this call
        // makes.
        LocaleHelper.changeLanguage(this, settings.local, false)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationBar()

        setListener()

        observe()
    }

    private fun observe() {
        viewModel.next.observe(this) {
            // Comparing to true also ignores null and false values.
            if (it == true) {
                finish()
            }
        }
    }

    private fun setListener() {
        binding.iHome.btnNext.setOnClickListener {
            binding.iHome.root.gone()
            binding.iHomeSteps.root.visible()
        }
        // The pager adapter builds its pages with the activity's fragment manager and lifecycle.
        binding.iHomeSteps.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(binding.iHomeSteps.tabLayout, binding.iHomeSteps.viewPager) { tab, position ->
            // Tabs only serve as page indicators, nothing is set on them
        }.attach()
    }
}
