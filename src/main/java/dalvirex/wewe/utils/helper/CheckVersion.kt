/*
 * Compares a server version string with the version fixed in the code, and checks whether a
 * package with one exact name is installed on the device.
 */
package dalvirex.wewe.utils.helper

import android.annotation.SuppressLint
import android.content.Context

class CheckVersion {
    companion object{
        fun isNeedToUpdate(serverVersion: String): Boolean {
            // Only the text before the first dash is compared, so "3.0.6-mlp" is read as "3.0.6".
            val appVersion = "3.0.6-mlp".split("-")[0]
            // Parts that are not numbers count as 0, and the shorter list is padded with zeros.
            // For example, "3.1" against "3.0.6" compares 3 with 3, then 0 with 1, and returns
            // true.
            val serverParts = serverVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val appParts = appVersion.split(".").map { it.toIntOrNull() ?: 0 }

            val maxLength = maxOf(serverParts.size, appParts.size)
            for (i in 0 until maxLength) {
                val serverPart = serverParts.getOrElse(i) { 0 }
                val appPart = appParts.getOrElse(i) { 0 }

                if (appPart < serverPart) {
                    return true
                } else if (appPart > serverPart) {
                    return false
                }
            }
            return false
        }

        @SuppressLint("QueryPermissionsNeeded")
        fun findAppTesterPackage(context: Context): Boolean {
            return context.packageManager.getInstalledPackages(0).any {
                it.packageName == "dev.firebase.appdistribution"
            }
        }
    }
}
