/*
 * Hosts the main screen: it applies the saved locale, builds the bottom navigation, and turns
 * view-model events into screen changes such as leaving for the subscription, outdated-version,
 * PIN or call screens. Account expiry in seconds arrives through an observer and drives a banner
 * that either counts down live or shows a fixed date, with at most one countdown timer held at a
 * time. It registers its own call view model in the call repository on creation and clears it on
 * final destruction, so call events reach the screen that is alive. One-shot events are reset in
 * the view model before they are handled, and onResume refreshes the user after cancelling any
 * running countdown.
 */
package dalvirex.wewe.ui.main

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.util.concurrent.TimeUnit
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivityMainBinding
import dalvirex.wewe.ui.aplication.Application
import dalvirex.wewe.ui.call.CallActivity
import dalvirex.wewe.ui.call.CallViewModel
import dalvirex.wewe.ui.license.OldVersionActivity
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionFragment
import dalvirex.wewe.ui.pin.PinActivity
import dalvirex.wewe.ui.subs.SubscriptionActivity
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.OP_SHOW_WHEN_LOCKED
import dalvirex.wewe.utils.REQUEST_CODE_PERMISSIONS
import dalvirex.wewe.utils.REQUIRED_PERMISSIONS
import dalvirex.wewe.utils.TextStyleHelper
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.setNavigationBar
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.CheckVersion
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.TimerHelper

class MainActivity : AppCompatActivity() {

    private val mainViewModel by viewModel<MainViewModel>()
    private val settings by inject<UserSettingsRepository>()
    private val callRepository by inject<CallRepository>()
    private val callViewModel by viewModel<CallViewModel>()
    /**
     * Set in onCreate before any listener or observer touches it.
     */
    private lateinit var binding: ActivityMainBinding
    private var navControllerMain: NavController? = null
    /**
     * Latest remaining account time in seconds from accountValidDate; handed to the subscription
     * dialog when the banner is tapped.
     */
    private var seconds: Long = 0
    /**
     * The single running countdown; stopTimer cancels and clears it before a new one starts, on
     * resume, and when the banner is closed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before the layout is inflated so its strings resolve in the saved language.
        LocaleHelper.changeLanguage(this, settings.local, false)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // Registered before observe attaches the call observers, so call events routed through the
        // repository reach this screen's view model.
        callRepository.callViewModel = callViewModel
        setContentView(binding.root)

        mainViewModel.checkUpdate()
        // Must run after setContentView, since the nav host is looked up inside the content view.
        setUIConfigs()
        mainViewModel.apply {
            addUserUpdateWebSocketEventObserver()
            refreshToken()
        }
        checkPermissions()
        observe()
        setListener()
        isMIUI()
        // Reads a chat id from the launch intent; onNewIntent repeats this for intents delivered
        // while the screen already exists.
        handleIntent(intent)
        // Clears the app cache directory on every creation, including recreation after a
        // configuration change.
        cacheDir.deleteRecursively()
        mainViewModel.checkKey()
    }

    private fun setListener() {
        binding.apply {
            // Closing hides the banner and cancels the live countdown; a later expiry update can
            // show it again.
            ivCloseTimer.setOnClickListener {
                clTimer.gone()
                stopTimer()
            }

            clTimer.setOnClickListener {
                // Opens the subscription dialog with the last known remaining seconds; its
                // callback does nothing.
                InternalSubscriptionFragment(seconds) { }.show(supportFragmentManager, "")
            }
        }
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // -1 marks a missing extra, in which case the view model keeps whatever chat id it had.
        val chatId = intent.getIntExtra("chat_id", -1)
        if (chatId != -1) {
            mainViewModel.chatId = chatId
        }
    }

    private fun observe() {
        mainViewModel.apply {
            // A null value means there is no valid account period, so the user is sent to the
            // subscription screen and this one closes.
            accountValidDate.observe(this@MainActivity) { seconds->
                seconds?.let {
                    this@MainActivity.seconds = seconds
                    // Example: 200000 seconds is at most 259200 (3 days), so a live countdown
                    // runs. 500000 seconds falls in 259200..864000 (3 to 10 days) and shows a
                    // fixed date. Above 864000 neither branch runs and the banner is left as it
                    // is. Exactly 259200 takes the first branch because when picks the first
                    // match.
                    when {
                        seconds <= TimeUnit.DAYS.toSeconds(3) -> {
                            // Cancels any earlier countdown so two timers never write to the
                            // banner.
                            stopTimer()
                            // Each tick reformats the remaining time into the banner; when the
                            // countdown ends it calls getUser, which stops the timer and reloads
                            // the user.
                            countDownTimer = TimerHelper.startCountdown(seconds, { formatTime ->
                                binding.clTimer.visible()
                                binding.tvLeftTime.text = TextStyleHelper.getFormattedActivationMessage(
                                    getString(R.string.your_account_activation_expires_due_to, formatTime), formatTime,
                                    ContextCompat.getColor(this@MainActivity, R.color.btn_color)
                                )
                            }, {(getUser())})
                        }

                        seconds in TimeUnit.DAYS.toSeconds(3)..TimeUnit.DAYS.toSeconds(10) -> {
                            binding.clTimer.visible()
                            val formatTime= DataHelper.formatDateFromSeconds(seconds)
                            binding.tvLeftTime.text = TextStyleHelper.getFormattedActivationMessage(
                                getString(R.string.your_account_activation_expires_due_to, formatTime), formatTime,
                                ContextCompat.getColor(this@MainActivity, R.color.btn_color)
                            )
                        }
                    }
                } ?: run {
                    startActivity(Intent(this@MainActivity, SubscriptionActivity::class.java))
                    finish()
                }

            }

            // Forwards the busy flag to whichever call view model the repository holds; nothing
            // happens when none is registered.
            denyCall.observe(this@MainActivity) {shouldFinish ->
                callRepository.callViewModel?.busyCall?.value = shouldFinish
            }

            mandatoryUpdate.observe(this@MainActivity) {
                // The flag is reset before acting because the observable keeps its last value and
                // would redeliver true to an observer attached after recreation.
                if (it == true){
                    mainViewModel.mandatoryUpdate.value = false
                    startActivity(Intent(this@MainActivity,OldVersionActivity::class.java))
                    finish()
                }
            }

            update.observe(this@MainActivity) {
                if (it == true){
                    mainViewModel.update.value = false
                    showOptionalUpdateDialog()
                }
            }

            needToSave.observe(this@MainActivity) {
                // An empty string means there is nothing to save; the name is cleared first so
                // each request is saved once.
                if (it.isNotEmpty()){
                    mainViewModel.needToSave.value = ""
                    saveToDocuments(it)
                }
            }
        }

        callViewModel.apply {
            // Subscribes this screen's call view model to the call-related socket events before
            // the open observer is attached.
            addCallIsInitialObserveWebSocketEventObserver()
            addIceCandidateObserveWebSocketEventObserver()
            addIncomingObserveWebSocketEventObserver()
            addOfferObserveWebSocketEventObserver()
            addCallObserveWebSocketEventObserver()
            addJoinObserveWebSocketEventObserver()
            // An incoming call opens the call screen
            open.observe(this@MainActivity) {
                if (it == true) {
                    // Reset first so each event opens the call screen only once.
                    open.value = false
                    startActivity(Intent(this@MainActivity, CallActivity::class.java))
                }
            }
        }

    }

    // Writes the user's private key as a text file into the shared Documents folder
    private fun saveToDocuments(fileName:String) {
        // Describes a plain-text entry in Documents named by the given file name.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
        }

        try {
            // Creates the entry in shared external storage; a null uri skips the write.
            val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            uri?.let {
                // The device's ANDROID_ID is passed to getPrivateKey; if that returns null, the
                // created entry stays empty.
                val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                mainViewModel.getPrivateKey(id)?.let { message ->
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        outputStream.write(message.toByteArray())
                    }
                }
            }
            // Runs whenever the try body finishes, even if no uri or key was obtained; only an
            // IOException skips it, and that exception is just printed.
            mainViewModel.userKeySaved()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun isMIUI() {
        val xiaomiUtilities = XiaomiUtilities(this)
        // Asks only when the vendor check passes and the show-when-locked permission is not
        // granted, and this check runs on every creation of the screen.
        if (xiaomiUtilities.isMIUI() && xiaomiUtilities.isCustomPermissionGranted(OP_SHOW_WHEN_LOCKED).not()) {
            val dialog: AlertDialog = AlertDialog.Builder(this@MainActivity)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.tv_permission_to_full_screan_notification))
                .setPositiveButton(getString(R.string.tv_go_to_settings)) { _, _ ->
                    val intent: Intent? = xiaomiUtilities.getPermissionManagerIntent()
                    // With no vendor intent, the button only closes the dialog.
                    if (intent != null) {
                        try {
                            this@MainActivity.startActivity(intent)
                        } catch (e: Exception) {
                            // Falls back to the app's system details page; if that also fails, the
                            // error is ignored.
                            try {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.parse("package:" + applicationContext.packageName)
                                this@MainActivity.startActivity(intent)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
                .setNegativeButton(
                    getString(R.string.tv_cancel)
                ) { dialog, _ -> dialog.cancel() }.create()

            dialog.show()
        }
    }

    /**
     * True only when every required permission is granted; one denial makes it false.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissions() {
        // Starts from every required permission, not only the missing ones.
        val permissionsToRequest = REQUIRED_PERMISSIONS.toMutableList()
        // Notification permission is a runtime permission only from API 33, so it is added only
        // there and only when missing.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // The size check is true only when the notification permission was added. Example: on API
        // 33 with every required permission granted but notifications denied, a request is still
        // made.
        if (!allPermissionsGranted() || permissionsToRequest.size > REQUIRED_PERMISSIONS.size) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The PIN screen opens once per return from the background, because the flag is cleared
        // before it starts.
        if (mainViewModel.isPinEnable() && Application.isAppBackgrounded) {
            Application.isAppBackgrounded = false
            startActivity(Intent(this, PinActivity::class.java))
        }
        // Every resume cancels any countdown and asks the view model for fresh user data.
        getUser()
    }

    // Context.getUser() is a hidden framework method that only the full android-all jar exposes.
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun getUser() {
        stopTimer()
        mainViewModel.getUser()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Elvis binds tighter than ||, so the superclass is asked only when there is no controller
        // or it cannot navigate up.
        return navControllerMain?.navigateUp() ?: false || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // Unless the screen is only recreated, its view model is cleared, so the next call screen makes its own.
        if (!isChangingConfigurations && callRepository.callViewModel === callViewModel) callRepository.callViewModel = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // False means the start destination is already shown, so the system back runs. A
        // successful navigate up, or having no controller at all, shows the bottom navigation
        // again instead.
        if (navControllerMain?.navigateUp() == false)
            super.onBackPressed()
        else
            setVisibleNavigation()
        binding.navMain.invalidate()
    }

    private fun setUIConfigs() {
        setNavigationBar()
        // Binding the bar to the controller keeps its selected item in step with navigation.
        navControllerMain = Navigation.findNavController(this, R.id.navMainHost)
        navControllerMain?.let {
            binding.navMain.setupWithNavController(it)
        }
    }

    fun setVisibleNavigation(isVisible: Boolean = true) {
        // Shows the bar by default; passing false hides it.
        binding.navMain.visibleIf(isVisible)
    }

    private fun showOptionalUpdateDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.important_update)
            .setMessage(R.string.to_continue_using_the_app_you_need_to_install_the_latest_update_it_includes_critical_changes_to_ensure_stability)
            .setPositiveButton(R.string.update_now) { _, _ ->
                if (CheckVersion.findAppTesterPackage(applicationContext)){
                    val launchIntent: Intent? =
                        packageManager.getLaunchIntentForPackage("dev.firebase.appdistribution")
                    startActivity(launchIntent)
                }else{
                    showAppTesterNotInstalledMessage()
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    /**
     * Shown when the tester app needed for updating is not installed; OK only closes it.
     */
    private fun showAppTesterNotInstalledMessage() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.update))
            .setMessage(
                getString(R.string.contact_your_system_administrator)
            )
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
