/*
 * Shows a blocking screen for an outdated app and leaves it for MainActivity once the view model's
 * isServerEnable reports true. A refresh button opens the tester app when CheckVersion reports it
 * installed, and shows a dialog otherwise. onCreate sets the saved locale and the binding.
 * onResume then attaches the button listener and the observer, so both are set again each time the
 * screen returns. Back navigation does nothing.
 */
package dalvirex.wewe.ui.license

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivityOldVersionBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.extension.setNavigationBar
import dalvirex.wewe.utils.helper.CheckVersion

class OldVersionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOldVersionBinding
    private val viewModel: LicenseViewModel by viewModel()
    private val settings: UserSettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.changeLanguage(this, settings.local, false)
        binding = ActivityOldVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationBar()
    }

    override fun onResume() {
        super.onResume()
        // This uses binding, which onCreate sets; reaching this code earlier would throw for the
        // uninitialized lateinit.
        selListener()
        observe()
        val packageManager: PackageManager = packageManager
        // Every installed package's label and name go to the debug log; the !! throws if an entry
        // has no applicationInfo.
        val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)

        for (packageInfo in installedPackages) {
            val appName = packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
            val packageName = packageInfo.packageName
            Log.d("InstalledApp", "App: $appName, Package: $packageName")
        }
    }

    private fun observe() {
        viewModel.isServerEnable.observe(this) { status ->
            if (status) {
                // Resetting to false before navigating means the stored true is not delivered
                // again to an observer, so MainActivity is not relaunched.
                viewModel.isServerEnable.value = false
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    private fun selListener() {
        binding.btnRefresh.setOnClickListener {
            // The launch intent is only requested when this check passes.
            if (CheckVersion.findAppTesterPackage(applicationContext)) {
                val intent =
                    packageManager.getLaunchIntentForPackage("dev.firebase.appdistribution")
                startActivity(intent)
            } else {
                showAppTesterNotInstalledMessage()
            }
        }
    }

    /**
     * The single OK button just dismisses the dialog, leaving the user on this screen.
     */
    private fun showAppTesterNotInstalledMessage() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.update))
            .setMessage(getString(R.string.contact_your_system_administrator))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // Back navigation is disabled on this screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
