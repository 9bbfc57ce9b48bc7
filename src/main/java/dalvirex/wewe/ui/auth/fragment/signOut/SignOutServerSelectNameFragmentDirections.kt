/*
 * Builds argument-free NavDirections for the two actions that leave the server-selection screen.
 * The private constructor leaves only the companion factories usable. The fragment above navigates
 * with the raw action ids instead.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import dalvirex.wewe.R

class SignOutServerSelectNameFragmentDirections private constructor() {
    companion object {
        fun actionSignOutServerSelectNameFragmentToSignOutFragment(
            ): NavDirections = ActionOnlyNavDirections(R.id.action_signOutServerSelectNameFragment_to_signOutFragment)

        fun actionSignOutServerSelectNameFragmentToSupportFragment2(
            ): NavDirections =
                ActionOnlyNavDirections(R.id.action_signOutServerSelectNameFragment_to_supportFragment2)
    }
}
