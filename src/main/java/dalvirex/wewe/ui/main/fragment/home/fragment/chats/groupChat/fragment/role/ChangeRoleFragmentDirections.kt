/*
 * Builds the navigation request from the change-role screen to a user's profile. It pairs the R.id
 * action id with a Bundle holding userInfo under the key "userInfo".
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.role

import android.os.Bundle
import androidx.navigation.NavDirections

class ChangeRoleFragmentDirections private constructor() {
    private data class ActionChangeRoleFragmentToUsersProfileFragment(
        val userInfo: String
    ) : NavDirections {
        override val actionId: Int =
            dalvirex.wewe.R.id.action_changeRoleFragment_to_usersProfileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userInfo", this.userInfo)
                return result
            }
    }

    companion object {
        /**
         * The outer constructor and the action class are both private, so this factory is the only
         * way to get the request, and callers see it only as NavDirections.
         */
        fun actionChangeRoleFragmentToUsersProfileFragment(userInfo: String): NavDirections =
            ActionChangeRoleFragmentToUsersProfileFragment(
                userInfo)
    }
}
