/*
 * Creates the four navigation requests that leave the group settings screen: to add-user,
 * edit-group, change-role and a user's profile. Each private action class pairs one R.id action id
 * with a one-string Bundle. The add-user and edit-group actions carry chatInfo; the change-role
 * and profile actions carry userInfo. Callers can reach these classes only through the companion
 * factories, which return the NavDirections interface.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings

import android.os.Bundle
import androidx.navigation.NavDirections

class SettingsGroupFragmentDirections private constructor() {
    private data class ActionSettingsGroupFragmentToAddUserGroupFragment(
        val chatInfo: String
    ) : NavDirections {
        override val actionId: Int =
            dalvirex.wewe.R.id.action_settingsGroupFragment_to_addUserGroupFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("chatInfo", this.chatInfo)
                return result
            }
    }

    /**
     * This action writes the key "userInfo", which is the key ChangeRoleFragmentArgs.fromBundle
     * requires. If either side is renamed, the change-role screen throws IllegalArgumentException
     * when its arguments are read.
     */
    private data class ActionSettingsGroupFragmentToChangeRoleFragment(
        val userInfo: String
    ) : NavDirections {
        override val actionId: Int =
            dalvirex.wewe.R.id.action_settingsGroupFragment_to_changeRoleFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userInfo", this.userInfo)
                return result
            }
    }

    private data class ActionSettingsGroupFragmentToEditGroupFragment(
        val chatInfo: String
    ) : NavDirections {
        override val actionId: Int =
            dalvirex.wewe.R.id.action_settingsGroupFragment_to_editGroupFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("chatInfo", this.chatInfo)
                return result
            }
    }

    private data class ActionSettingsGroupFragmentToUsersProfileFragment(
        val userInfo: String
    ) : NavDirections {
        override val actionId: Int =
            dalvirex.wewe.R.id.action_settingsGroupFragment_to_usersProfileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userInfo", this.userInfo)
                return result
            }
    }

    /**
     * These are data classes, so two requests of the same action with equal strings compare equal.
     * Requests of different actions never do, even when they carry the same string.
     */
    companion object {
        fun actionSettingsGroupFragmentToAddUserGroupFragment(chatInfo: String): NavDirections =
            ActionSettingsGroupFragmentToAddUserGroupFragment(chatInfo)

        fun actionSettingsGroupFragmentToEditGroupFragment(chatInfo: String): NavDirections =
            ActionSettingsGroupFragmentToEditGroupFragment(chatInfo)

        fun actionSettingsGroupFragmentToChangeRoleFragment(userInfo: String): NavDirections =
            ActionSettingsGroupFragmentToChangeRoleFragment(userInfo)

        fun actionSettingsGroupFragmentToUsersProfileFragment(userInfo: String): NavDirections =
            ActionSettingsGroupFragmentToUsersProfileFragment(userInfo)
    }
}
