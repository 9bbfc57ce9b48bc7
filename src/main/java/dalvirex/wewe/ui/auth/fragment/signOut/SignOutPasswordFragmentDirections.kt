/*
 * Supplies the single argument-free navigation action from the sign-out password screen to the
 * support screen, wrapping a fixed R action id.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import dalvirex.wewe.R

class SignOutPasswordFragmentDirections private constructor() {
  companion object {
    fun actionSignOutPasswordFragmentToSupportFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signOutPasswordFragment_to_supportFragment2)
  }
}
