/*
 * Carries the single required forwardInfo string for the forward-message screen. It converts that
 * string to and from a Bundle or SavedStateHandle, always under the same "forwardInfo" key. Both
 * from methods reject a missing key and a null value with IllegalArgumentException, so any
 * instance they build holds a non-null string.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.forvard

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForwardMsgFragmentArgs(
    val forwardInfo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("forwardInfo", this.forwardInfo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["forwardInfo"] = this.forwardInfo
        return result
    }

    companion object {
        @JvmStatic
        @SuppressLint("BundleNullableChecks")
        public fun fromBundle(bundle: Bundle): ForwardMsgFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ForwardMsgFragmentArgs::class.java.classLoader
            val forwardInfo : String
            if (bundle.containsKey("forwardInfo")) {
                // A key that is present but holds null fails with its own message, separate from
                // the absent-key case.
                forwardInfo = bundle.getString("forwardInfo")
                    ?: throw IllegalArgumentException("Argument \"forwardInfo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"forwardInfo\" is missing and does not have an android:defaultValue")
            }
            return ForwardMsgFragmentArgs(forwardInfo)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForwardMsgFragmentArgs
            {
                val forwardInfo : String?
                if (savedStateHandle.contains("forwardInfo")) {
                    // The handle's generic get is inferred as String? here, and the null check
                    // below is what lets the constructor receive a String.
                    forwardInfo = savedStateHandle["forwardInfo"]
                    if (forwardInfo == null) {
                        throw IllegalArgumentException("Argument \"forwardInfo\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"forwardInfo\" is missing and does not have an android:defaultValue")
                }
                return ForwardMsgFragmentArgs(forwardInfo)
            }
    }
}
