/*
 * Carries the one required string argument for the contact profile screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "userInfo". The from-methods reject a
 * missing key or a null value with IllegalArgumentException, so the constructor only ever receives
 * a non-null string. The to-methods write that same key, so a round trip through either container
 * gives back an equal object.
 */
package dalvirex.wewe.ui.main.fragment.call.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContactProfileFragmentArgs(
    val userInfo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userInfo", this.userInfo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userInfo", this.userInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileFragmentArgs {
            // Sets the class loader before reading so the bundle's contents are unparceled with
            // this app's classes.
            bundle.setClassLoader(dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileFragmentArgs::class.java.getClassLoader())
            val __userInfo: String?
            if (bundle.containsKey("userInfo")) {
                __userInfo = bundle.getString("userInfo")
                // A key that is present but holds null is rejected separately from an absent key,
                // so the two cases raise different messages.
                if (__userInfo == null) {
                    throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            return dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileFragmentArgs(__userInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileFragmentArgs {
            val __userInfo: String?
            if (savedStateHandle.contains("userInfo")) {
                __userInfo = savedStateHandle.get("userInfo")
                if (__userInfo == null) {
                    throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            return dalvirex.wewe.ui.main.fragment.call.profile.ContactProfileFragmentArgs(__userInfo)
        }
    }
}
