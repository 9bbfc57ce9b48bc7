/*
 * Carries the two string navigation arguments for the private chat screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "chatInfo" and "forwardFileInfo". The write
 * methods store both keys unconditionally. The companion's read methods are their inverse and
 * throw IllegalArgumentException when either key is absent or maps to null. A round trip through
 * either container therefore gives back an equal data class instance.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PrivateChatFragmentArgs(
     val chatInfo: String,
    public val forwardFileInfo: String
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        result.putString("forwardFileInfo", this.forwardFileInfo)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("chatInfo", this.chatInfo)
        result.set("forwardFileInfo", this.forwardFileInfo)
        return result
    }

    public companion object {
        /**
         * JvmStatic lets Java callers write PrivateChatFragmentArgs.fromBundle(bundle) without
         * going through Companion. The method sets the bundle's class loader to this class's
         * loader before reading, then checks chatInfo before forwardFileInfo, so when both are
         * missing the error names chatInfo.
         */
        @JvmStatic
        public  fun fromBundle(bundle: Bundle): PrivateChatFragmentArgs {
            bundle.classLoader  = PrivateChatFragmentArgs::class.java.classLoader
            val __chatInfo : String?
            if (bundle.containsKey("chatInfo")) {
                 __chatInfo = bundle.getString("chatInfo")
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            val __forwardFileInfo : String?
            if (bundle.containsKey("forwardFileInfo")) {
                __forwardFileInfo = bundle.getString("forwardFileInfo")
                if (__forwardFileInfo == null) {
                    throw IllegalArgumentException("Argument \"forwardFileInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forwardFileInfo\" is missing and does not have an android:defaultValue")
            }
            return PrivateChatFragmentArgs(__chatInfo, __forwardFileInfo)
        }

        /**
         * Applies the same checks as fromBundle to a SavedStateHandle, but sets no class loader.
         */
        @JvmStatic
        public  fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrivateChatFragmentArgs {
             val __chatInfo : String?
            if (savedStateHandle.contains("chatInfo")) {
                __chatInfo = savedStateHandle.get<String?>("chatInfo")
                if (__chatInfo == null) {
                    throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
            }
            val __forwardFileInfo : String?
            if (savedStateHandle.contains("forwardFileInfo")) {
                 __forwardFileInfo = savedStateHandle.get<String?>("forwardFileInfo")
                if (__forwardFileInfo == null) {
                    throw IllegalArgumentException("Argument \"forwardFileInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forwardFileInfo\" is missing and does not have an android:defaultValue")
            }
            return PrivateChatFragmentArgs(__chatInfo, __forwardFileInfo)
        }

    }
}
