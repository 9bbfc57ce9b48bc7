/*
 * Detects MIUI by reading a system property through reflection on the hidden SystemProperties
 * class. Checks a MIUI app-op by calling AppOpsManager.checkOpNoThrow by reflection, and builds
 * the intent for MIUI's per-app permission editor. The context passed in supplies the app-op
 * service and the package name that both the check and the intent use.
 */
package dalvirex.wewe.ui.main

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.text.TextUtils

/**
 * MIUI keeps its own permissions (e.g. 10020, showing activities from the background) as app ops
 * that the public API does not name, so they are read by reflection.
 */
class XiaomiUtilities(private val context: Context) {

    /**
     * MIUI counts as present only when the property is neither null nor empty; a failed reflective
     * read gives null, so other systems report false.
     */
    fun isMIUI(): Boolean = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))

    fun isCustomPermissionGranted(permission: Int): Boolean {
        return try {
            val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val m = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            // Outside a binder call, getCallingUid returns this process's own uid, so the op is
            // checked for the app itself. Any exception in the reflective lookup, the call or the
            // cast is caught below, and the op is then reported as granted.
            val result = m.invoke(mgr, permission, Binder.getCallingUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
    }

    fun getPermissionManagerIntent(): Intent? {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.putExtra("extra_package_uid", android.os.Process.myUid())
        intent.putExtra("extra_pkgname", context.packageName)
        return intent
    }

    private fun getSystemProperty(key: String): String? {
        return try {
            val props = Class.forName("android.os.SystemProperties")
            props.getMethod("get", String::class.java).invoke(null, key) as String?
        } catch (e: Exception) {
            null
        }
    }
}
