/*
 * Activity helpers that tint the navigation bar with an app color, read the installed version name
 * through the package manager, and build a readable device label from the build manufacturer and
 * model strings.
 */
package dalvirex.wewe.utils.extension

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.Locale
import dalvirex.wewe.R

fun AppCompatActivity.setNavigationBar() {
    this.window.navigationBarColor = ContextCompat.getColor(this, R.color.base_background)
}

fun AppCompatActivity.getVersion(): String? {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.versionName
}

fun AppCompatActivity.getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    var model = Build.MODEL
    // Case-sensitive prefix check; when the model already starts with the maker's name, or the
    // manufacturer is empty, only the model is returned with its first letter title-cased.
    return if (model.startsWith(manufacturer)) {
        if (model.isNotEmpty()) model =
            model[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() } + model.substring(1)
        model
    } else {
        // For example, "samsung" with "SM-G991B" gives "Samsung SM-G991B".
        val manufacturerResult = if (manufacturer.isNotEmpty())
            manufacturer[0].run { if (this.isLowerCase()) this.titlecase(Locale.getDefault()) else this.toString() } + manufacturer.substring(
                1
            )
        else manufacturer
        "$manufacturerResult $model"
    }
}
