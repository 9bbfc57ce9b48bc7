/*
 * Holds the one required userInfo string for the change-role screen and moves it to and from a
 * Bundle or a SavedStateHandle under the key "userInfo". toBundle and toSavedStateHandle write the
 * value out. The companion's fromBundle and fromSavedStateHandle read it back. If the key is
 * missing or holds null, they throw IllegalArgumentException, so any instance they return holds a
 * non-null string.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.role

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeRoleFragmentArgs(
    val userInfo: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userInfo", this.userInfo)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userInfo", this.userInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeRoleFragmentArgs {
            // The class loader is set before any read, because a Bundle uses it when unparceling
            // stored values.
            bundle.classLoader = ChangeRoleFragmentArgs::class.java.classLoader
            val __userInfo : String?
            if (bundle.containsKey("userInfo")) {
                __userInfo = bundle.getString("userInfo")
                if (__userInfo == null) {
                    throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            return ChangeRoleFragmentArgs(__userInfo
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeRoleFragmentArgs {
            val __userInfo : String?
            if (savedStateHandle.contains("userInfo")) {
                __userInfo = savedStateHandle["userInfo"]
                if (__userInfo == null) {
                    throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            return ChangeRoleFragmentArgs(__userInfo
            )
        }
    }
}
