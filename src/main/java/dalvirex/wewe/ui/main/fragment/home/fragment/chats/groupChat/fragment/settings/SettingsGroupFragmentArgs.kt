/*
 * Holds the one required chatInfo string for the group settings screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "chatInfo". The to* methods write the value. The
 * companion's from* methods read it back and throw IllegalArgumentException when the key is absent
 * or maps to null. A successfully built instance therefore always holds a non-null string.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsGroupFragmentArgs(
    val chatInfo: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("chatInfo", this.chatInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsGroupFragmentArgs {
            // The class loader is assigned first, because Bundle relies on it when it unparcels
            // what it stores.
            bundle.classLoader = SettingsGroupFragmentArgs::class.java.classLoader
            val __chatInfo : String?
            if (bundle.containsKey("chatInfo")) {
                __chatInfo = bundle.getString("chatInfo")
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            return SettingsGroupFragmentArgs(__chatInfo
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SettingsGroupFragmentArgs {
            val __chatInfo : String?
            if (savedStateHandle.contains("chatInfo")) {
                __chatInfo = savedStateHandle["chatInfo"]
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            return SettingsGroupFragmentArgs(__chatInfo
            )
        }
    }
}
