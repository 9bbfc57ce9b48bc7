/*
 * Fragment and context helpers that read the host activity's version name and the secure Android
 * ID, label the device from build strings, and copy text to the clipboard with a toast. The
 * fragment helpers go through requireActivity, so they must only run while the fragment is
 * attached, otherwise they throw.
 */
package dalvirex.wewe.utils.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.Locale
import dalvirex.wewe.R

fun Fragment.getVersion(): String? {
    return requireActivity().packageManager.getPackageInfo(
        requireActivity().packageName,
        0
    ).versionName
}

fun Fragment.getDeviceId(): String = Settings.Secure.getString(
    requireActivity().contentResolver,
    Settings.Secure.ANDROID_ID
)

/**
 * Property form of getDeviceId, exposed to Java as deviceId(); each read queries the settings
 * provider again.
 */
@get:JvmName("deviceId")
val Fragment.deviceId: String get() = getDeviceId()

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    var model = Build.MODEL
    // Same labeling rule as the activity helper: manufacturer "samsung" with model "SM-G991B"
    // gives "Samsung SM-G991B".
    return if (model.startsWith(manufacturer)) {
        if (model.isNotEmpty()) model =
            model[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() } + model.substring(1)
        model
    } else {
        val manufacturerResult = if (manufacturer.isNotEmpty())
            manufacturer[0].run { if (this.isLowerCase()) this.titlecase(Locale.getDefault()) else this.toString() } + manufacturer.substring(
                1
            )
        else manufacturer
        "$manufacturerResult $model"
    }
}

fun Context.copyTextToClipboard(text: String?) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboardManager.setPrimaryClip(clip)

    Toast.makeText(this, getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
}
