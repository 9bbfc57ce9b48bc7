/*
 * Carries the single required chatInfo string for the group chat screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "chatInfo". Both readers reject a missing key,
 * or a key whose value is null, with IllegalArgumentException, so a built instance always holds a
 * non-null string. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, over that one key.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupChatFragmentArgs(
    val chatInfo: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle checks, or reading it back fails as a missing
        // argument.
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
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): GroupChatFragmentArgs {
            bundle.setClassLoader(GroupChatFragmentArgs::class.java.classLoader)
            val __chatInfo : String?
            if (bundle.containsKey("chatInfo")) {
                __chatInfo = bundle.getString("chatInfo")
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            return GroupChatFragmentArgs(__chatInfo)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GroupChatFragmentArgs {
            val __chatInfo : String?
            if (savedStateHandle.contains("chatInfo")) {
                __chatInfo = savedStateHandle["chatInfo"]
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            return GroupChatFragmentArgs(__chatInfo)
        }
    }
}
