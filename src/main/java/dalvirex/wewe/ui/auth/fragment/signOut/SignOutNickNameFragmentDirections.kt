/*
 * Supplies the two argument-free navigation actions out of the sign-out nickname step, one to the
 * password step and one to the support screen, each wrapping a fixed R action id.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import dalvirex.wewe.R

class SignOutNickNameFragmentDirections private constructor() {
  companion object {
    fun actionSignOutFragmentToSignOutPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signOutFragment_to_signOutPasswordFragment)

    fun actionSignOutFragmentToSupportFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signOutFragment_to_supportFragment2)
  }
}
