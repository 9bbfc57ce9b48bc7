/*
 * Builds the navigation action from the contact profile screen to the private chat screen. The
 * private constructor leaves the companion factory as the only way to obtain it.
 */
package dalvirex.wewe.ui.main.fragment.call.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class ContactProfileFragmentDirections private constructor() {
    private data class ActionContactProfileFragmentToPrivateChatFragment(
        val chatInfo: String,
        val forwardFileInfo: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_contactProfileFragment_to_privateChatFragment

        /**
         * The bundle is rebuilt on each access, with both strings stored under "chatInfo" and
         * "forwardFileInfo", the names the destination must read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("chatInfo", this.chatInfo)
                result.putString("forwardFileInfo", this.forwardFileInfo)
                return result
            }
    }

    companion object {
        fun actionContactProfileFragmentToPrivateChatFragment(chatInfo: String,
                forwardFileInfo: String): NavDirections =
                ActionContactProfileFragmentToPrivateChatFragment(chatInfo, forwardFileInfo)
    }
}
