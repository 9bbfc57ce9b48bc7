/*
 * Changes an Activity's locale at runtime by updating its Resources configuration. When isUpdate
 * is true, it also calls onBackPressed and then recreate so the views reload their text.
 */
package dalvirex.wewe.utils

import android.app.Activity
import java.util.Locale

object LocaleHelper {
    fun changeLanguage(
        context: Activity,
        language: String,
        isUpdate: Boolean = true
    ) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val conf = resources.configuration
        // The language code is lowercased with the device locale, so "EN" becomes "en".
        conf.setLocale(Locale(language.lowercase(Locale.getDefault())))
        resources.updateConfiguration(conf, displayMetrics)

        if (isUpdate) {
            context.onBackPressed()
            context.recreate()
        }
    }
}
