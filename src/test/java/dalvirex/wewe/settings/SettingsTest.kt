/*
 * Drives the settings screens of MainActivity end to end under Robolectric, checking each step
 * three ways: on the views, on the server object from JobTest, and in the repositories and DAOs
 * reached through get. Each test calls settingsTab before it touches main, because the lateinit
 * main activity is shared by every view helper. view, text, click and confirm work on main's view
 * tree. shown and sheet go through the nav host to the fragment on screen and to a bottom sheet
 * inside it. The key property and opened follow the app's own decrypt path, so the device backup
 * and the new-device hand-over can be compared with the session's private key.
 */
package dalvirex.wewe.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.dao.UserDao
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.stubs.*
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.SettingsFragment
import dalvirex.wewe.ui.main.fragment.settings.device.addNew.ConfirmNewDeviceFragment
import dalvirex.wewe.ui.main.fragment.settings.subscription.generation.GenerationCodeFragment
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionFragment
import dalvirex.wewe.ui.splash.SplashActivity
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.service.file.FileDeleteService
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*

class SettingsTest : JobTest() {
    private lateinit var main: MainActivity
    // Receives the bytes MainActivity writes to the MediaStore uri that settingsTab registers; the
    // first test decrypts this text.
    private val backup = ByteArrayOutputStream()
    // A getter, so each read looks up the server's first user at that moment; first() throws once
    // the list is empty.
    private val user get() = server.users.first()
    // The private_ value of the session's loaded key, which every decrypted copy in these tests
    // must equal.
    private val key get() = get<MobileApiSessionRepository>().loadKey().private_()

    // Throws when the id is not in main's view tree, so a missing view fails the step at once;
    // text gives null instead.
    private fun <T : View> view(id: Int): T = main.findViewById<T>(id)!!
    private fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()
    private fun click(id: Int) = tap(view(id)).also { waitUntil { true } }
    // Presses the positive button of the most recent dialog, so it must follow the click that
    // opened that dialog.
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick().also { waitUntil { true } }
    // Bottom sheets sit in the child fragment manager of the shown fragment; single() fails when
    // there are none or more than one of type T.
    private inline fun <reified T : Fragment> sheet() = shown().childFragmentManager.fragments.filterIsInstance<T>().single()
    // Finds each digit by the label on its key, not by the id's place in the list, so a shuffled
    // keypad still works; a digit with no matching key throws NoSuchElementException.
    private fun typePin(pin: String) = pin.forEach { d -> click(digits.first { text(it) == d.toString() }) }
    private val digits = listOf(R.id.tvDigital1, R.id.tvDigital2, R.id.tvDigital3, R.id.tvDigital4, R.id.tvDigital5,
        R.id.tvDigital6, R.id.tvDigital7, R.id.tvDigital8, R.id.tvDigital9, R.id.tvDigital10)
    // The nav host's primary navigation fragment, used to tell which screen a step ended on.
    private fun shown(): Fragment = main.supportFragmentManager.findFragmentById(R.id.navMainHost)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** alice, signed in with [days] of subscription left, on the settings tab of MainActivity. */
    private fun settingsTab(days: Long = 30, role: String = "user") {
        // MainActivity writes the key backup to the first MediaStore row it inserts
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(Uri.parse("content://media/external/file/1"), backup)
        // A fixed ANDROID_ID, so the devices list and the backup's secret can be checked against a
        // known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-alice")
        registered("alice")
        user.role = role
        // 86_400_000 ms is one day, so days = 2 sets the expiry two days from now; this is set
        // before openMain so the home reads it.
        server.setAccountValidDate(user, StandInServer.iso(Date(System.currentTimeMillis() + days * 86_400_000L)))
        main = openMain().get()
        click(R.id.navHomeSettings)
        waitUntil("profile") { text(R.id.tvName) == "alice" }
    }

    /** The key [secret] opens, through the app's own decrypt steps (as SignInViewModel.setPrivateKey). */
    private fun opened(encrypted: String, secret: String) = get<EncryptionService>().run {
        // Base64 text, then AES decrypt with a PBKDF2 key made from the secret, then UTF-8 text,
        // then extractBase64Key, giving the key in the same form as key.
        extractBase64Key(aesForPrivateKeyDecrypt(Base64.decode(encrypted, Base64.NO_WRAP),
            get<KeyGeneratorService>().pbkdf2(secret)!!).toString(Charsets.UTF_8))
    }

    @Test
    fun homeShowsProfileAndCountdown_startSendsPushTokenAndBacksUpKey() {
        settingsTab(days = 2)
        assertEquals(user.weweId, text(R.id.tvIdValue))
        assertEquals("Local stand-in", text(R.id.tvTitle))
        // With two days left, the timer row is visible and has some text; the five-day test pins
        // that text to a date.
        waitUntil("countdown") { view<View>(R.id.llTimer).visibility == View.VISIBLE && !text(R.id.tvTimer).isNullOrEmpty() }
        // push token (ChatsViewModel.updatePushToken on the chats tab) reached this session
        assertEquals(FirebaseMessaging.getInstance().token.result, server.sessions.values.single().get("pushToken").asString)
        // private key backup in Documents, sealed with the device id
        val insert = shadowOf(main.contentResolver).insertStatements.single()
        // The backup's name is built from the user id and LOCAL1, and it is stored under
        // Documents.
        assertEquals("Wewe3_backup_${user.id}_LOCAL1.txt", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Documents", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val id = Settings.Secure.getString(main.contentResolver, Settings.Secure.ANDROID_ID)
        // The backup opens only with this device's ANDROID_ID joined with a fixed suffix, which
        // ties the copy to the id set in settingsTab.
        assertEquals(key, opened(backup.toString(), id + "Xth314"))
    }

    @Test
    fun countdownShowsTheExpiryDateBetweenThreeAndTenDays() {
        settingsTab(days = 5)
        // The expected text comes from the app's own DataHelper, so the check follows its format;
        // getSecondsUntil is non-null only for future dates, as HelperRulesTest shows.
        val date = DataHelper.formatDateFromSeconds(DataHelper.getSecondsUntil(user.accountValidDate)!!)
        waitUntil("expiry date") { text(R.id.tvTimer) == date }
    }

    @Test
    fun changeNicknameAndAvatar() {
        settingsTab()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil("socket") { server.socket.isOnline(user.id) }
        click(R.id.tvChange)
        waitUntil("nickname to change") { text(R.id.etNickName) == "alice" }
        view<EditText>(R.id.etNickName).setText("Alicia")
        click(R.id.ivAddPhoto)
        val photo = File(main.filesDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker that the photo tap started with the file's uri, as a user choosing
        // that image would.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        click(R.id.tvSave)
        // Waits for both the return to SettingsFragment and the nickname stored on the server.
        waitUntil("back on the settings home") { shown() is SettingsFragment && server.users.single().nickname == "Alicia" }
        // the home asks for the user as it opens, which the socket's nickname can reach later: open it again
        click(R.id.navHomeChats); click(R.id.navHomeSettings)
        waitUntil("new nickname shown") { text(R.id.tvName) == "Alicia" }
        // The avatar value ends with the uploaded file's id; single() requires exactly one such
        // file, and its bytes must be the three written above.
        assertEquals(listOf(1, 2, 3), server.chats.files.values.single { user.avatar!!.endsWith("/${it.id}") }.bytes.map { it.toInt() })
    }

    @Test
    fun devicesAndNewDeviceGetsTheKeyThroughTheCode() {
        settingsTab()
        click(R.id.tvDevice)
        // The row for the current device shows the ANDROID_ID set in settingsTab.
        waitUntil("this device") { view<View>(R.id.iThisDevise).findViewById<TextView>(R.id.tvVersion)!!.text.contains("device-alice") }
        click(R.id.btnAddDevice)
        confirm()
        waitUntil("code shown") { shown() is ConfirmNewDeviceFragment }
        val code = text(R.id.tvSecretPass)
        // The same text later opens the handed-over key, so it acts as both the code shown and the
        // secret.
        assertEquals(12, code!!.length)
        assertNotNull(view<ImageView>(R.id.ivQrCode).drawable)
        waitUntil("key handed to the server") { server.privateKeyHandovers.containsKey(user.id) }
        // remove empties the map, so the isEmpty check after reopening proves that no second
        // hand-over took place.
        assertEquals(key, opened(server.privateKeyHandovers.remove(user.id)!!, code))
        click(R.id.tvBack); click(R.id.btnAddDevice) // within 59 s: the same code, straight away, not sent again
        assertEquals(code, text(R.id.tvSecretPass))
        assertTrue(server.privateKeyHandovers.isEmpty())
    }

    @Test
    fun activeSessionsHideMessagesAndLanguage() {
        settingsTab()
        click(R.id.tvPrivetSettings)
        // Only the session opened by settingsTab exists, so both the count and the list hold one.
        waitUntil("session count") { text(R.id.tvActiveSessionsCount) == "1" }
        click(R.id.tvActiveSessions)
        assertEquals(1, view<RecyclerView>(R.id.rvActiveSeances).adapter!!.itemCount)
        main.onBackPressed(); waitUntil { true }
        click(R.id.tvHideScreenMessage)
        click(R.id.swHideMsg)
        assertTrue(get<UserSettingsRepository>().hideMsg)
        // Two back presses leave the hide-message screen and then the privacy screen, before the
        // language item is opened.
        main.onBackPressed(); main.onBackPressed(); waitUntil { true }
        click(R.id.tvLang)
        click(R.id.tvDe)
        assertEquals("de", get<UserSettingsRepository>().local)
        // Checks both the stored choice and the locale applied to the activity's resources.
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    @Test
    fun pinSetChangeFaceIdAttemptsDeleteDataAndRemove() {
        val settings = get<UserSettingsRepository>()
        settingsTab()
        click(R.id.tvLocalPIN)
        // Turning the PIN on asks for confirmation, then for the PIN twice; a mismatched pair
        // leaves it unset.
        click(R.id.tvPinOn); confirm()
        typePin("111111"); typePin("222222")
        assertEquals("", settings.pinCode) // confirmation differs: asked again
        typePin("123456"); typePin("123456")
        assertEquals("123456", settings.pinCode)
        click(R.id.tvChangePin)
        // Changing the PIN asks for the old one first, then the new one twice.
        typePin("123456"); typePin("654321"); typePin("654321")
        assertEquals("654321", settings.pinCode)
        // Biometrics are reported as available with strong authenticators, so the Face ID switch
        // can be turned on.
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true); setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        click(R.id.scFaceId)
        // Completes the biometric prompt that the Face ID switch opened.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully(); waitUntil { true }
        click(R.id.scNumberOfAttempts); click(R.id.scDeleteDate)
        assertTrue(settings.faceId && settings.showTryPin && settings.deleteData)
        // Turning the PIN off takes the current PIN once, then clears the PIN and the three
        // options that depend on it, both in storage and on the switches.
        click(R.id.tvPinOff)
        typePin("654321")
        assertEquals("", settings.pinCode)
        assertTrue(!settings.faceId && !settings.showTryPin && !settings.deleteData)
        assertTrue(!view<CompoundButton>(R.id.scFaceId).isChecked && !view<CompoundButton>(R.id.scDeleteDate).isChecked)
    }

    @Test
    fun wrongPinUsesUpAttemptsThenDeletesDataAndLogsOut() {
        val settings = get<UserSettingsRepository>()
        settingsTab()
        // Set straight in the repository instead of through the screens: PIN 123456, with data
        // deletion after failed attempts and with the count of attempts left shown.
        settings.pinCode = "123456"; settings.deleteData = true; settings.showTryPin = true
        click(R.id.tvLocalPIN)
        click(R.id.tvPinOff)
        typePin("000000")
        // One wrong PIN leaves two attempts, so the two more wrong entries below use up all three.
        assertEquals(main.getString(R.string.tv_enter_error_pin_count, "2"), text(R.id.tvEnterCodeLeft))
        typePin("000000"); typePin("000000")
        // Running out of attempts clears the PIN, logs the user out and starts SplashActivity.
        waitUntil("back to the start") { shadowOf(main).nextStartedActivity?.component?.className == SplashActivity::class.java.name }
        assertEquals("", settings.pinCode)
        assertTrue(!get<MobileApiSessionRepository>().isLogin())
    }

    @Test
    fun privacyPolicyPageAndSupportTicket() {
        settingsTab()
        click(R.id.tvPrivatePolice)
        assertEquals("https://policy.example/en/Privacy-policy/", shadowOf(view<WebView>(R.id.wvPrivacy)).lastLoadedUrl)
        click(R.id.ivBack)
        click(R.id.tvSupport)
        click(R.id.btnSubmit)
        // Submitting an empty form marks both the contact field and the description field with
        // errors.
        assertNotNull(view<TextInputLayout>(R.id.tilContactInfo).error)
        assertNotNull(view<TextInputLayout>(R.id.tilProblemDesc).error)
        view<EditText>(R.id.etContactInfo).setText("alice@example.org")
        view<EditText>(R.id.etProblemTitle).setText("Calls")
        click(R.id.btnSubmit)
        assertEquals(0, server.supportTickets.size) // the description is still empty
        view<EditText>(R.id.etProblemDesc).setText("No ringing")
        click(R.id.btnSubmit)
        waitUntil("ticket sent, screen closed") { shown() is SettingsFragment }
        val ticket = server.supportTickets.single().getAsJsonObject("description")
        // The server gets the three fields as a description object keyed Contact, Topic and
        // Description.
        assertEquals(listOf("alice@example.org", "Calls", "No ringing"), listOf("Contact", "Topic", "Description").map { ticket.get(it).asString })
    }

    @Test
    fun adminGeneratesCodeAndApplyingItExtendsTheSubscription() {
        settingsTab(role = "admin")
        assertFalse(view<View>(R.id.llTimer).isShown) // no countdown above ten days
        val validUntil = user.accountValidDate!!
        click(R.id.tvPromo)
        // The generation sheet is reached through sheet() and its views are looked up on
        // requireView(), not through main.
        val generation = sheet<GenerationCodeFragment>().requireView()
        tap(generation.findViewById(R.id.btnGenerate)!!)
        waitUntil("code") { server.activationCodes.isNotEmpty() }
        val code = server.activationCodes.keys.single()
        waitUntil("code shown") { generation.findViewById<TextView>(R.id.tvCode)!!.text == code }
        // The code is stored on the server with the value 1; applying it below moves the expiry by
        // one day.
        assertEquals(1, server.activationCodes[code])
        click(R.id.tvPay)
        val apply = sheet<InternalSubscriptionFragment>()
        apply.requireView().findViewById<EditText>(R.id.etCode)!!.setText(code)
        tap(apply.requireView().findViewById(R.id.btnApply)!!)
        // The sheet closing is the sign that the code was accepted.
        waitUntil("sheet closed") { !apply.isAdded }
        // The new expiry minus the old one is 86_400_000 ms, exactly one day.
        assertEquals(86_400_000L, StandInServer.parse(user.accountValidDate!!)!!.time - StandInServer.parse(validUntil)!!.time)
    }

    @Test
    fun userPromoOpensActivationAndAWrongCodeIsRefusedOnTheField() {
        settingsTab()
        // For the user role the promo item opens the activation sheet, whereas for admin it opens
        // code generation.
        click(R.id.tvPromo)
        val apply = sheet<InternalSubscriptionFragment>().requireView()
        apply.findViewById<EditText>(R.id.etCode)!!.setText("NOPE")
        tap(apply.findViewById(R.id.btnApply)!!)
        // An unknown code leaves the sheet open and shows the error on the code field.
        waitUntil("error") { apply.findViewById<TextInputLayout>(R.id.tilCode)!!.error == "Code not valid" }
    }

    @Test
    fun deleteAccountRemovesServerUserLocalDataAndFiles() {
        settingsTab()
        val file = File(main.filesDir, "sent.jpg").apply { writeText("x") }
        // A sent-file row owned by alice and backed by a real file, so the delete can be checked
        // against both the row and the file.
        runBlocking { get<SendFileDao>().insertFile(SendFileEntity(currentChatId = 1, fileName = "sent.jpg",
            fileType = "IMAGE", uri = Uri.fromFile(file), ownerUserId = user.id, serverCode = "LOCAL1")) }
        // Copied now because user reads server.users.first(), which is empty after the account is
        // deleted.
        val id = user.id
        click(R.id.tvDelete); confirm()
        waitUntil("auth screen") { shadowOf(main).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        assertTrue(server.users.isEmpty())
        runBlocking {
            assertEquals(null, get<UserDao>().getLocalUser(id))
            assertTrue(get<SendFileDao>().getFileByOwnerId(id, "LOCAL1").isEmpty())
        }
        assertTrue(!get<MobileApiSessionRepository>().isLogin())
        // Robolectric records started services without running them, so FileDeleteService is built
        // from the recorded intent and run here before the file is checked.
        Robolectric.buildIntentService(FileDeleteService::class.java, shadowOf(main).nextStartedService).create().handleIntent()
        assertTrue(!file.exists())
    }

    @Test
    fun refusedAccountDeleteKeepsEverything() {
        settingsTab()
        // The server is set to answer with status 500, so the delete is refused; it is reset once
        // the request has been seen.
        server.forcedStatus = 500
        click(R.id.tvDelete); confirm()
        waitUntil("refused") { "DELETE /api/v1/user" in server.requests }
        // Gives the refused reply 300 ms of real time to be handled before the checks that nothing
        // changed.
        Thread.sleep(300); waitUntil { true }
        server.forcedStatus = null
        // Drains every recorded started activity; none of them may be AuthActivity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == AuthActivity::class.java.name })
        assertTrue(get<MobileApiSessionRepository>().isLogin())
        runBlocking { assertNotNull(get<UserDao>().getLocalUser(user.id)) }
    }
}
