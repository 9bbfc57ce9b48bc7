/*
 * Typed factories for the three actions leaving MainAuthFragment, each returning
 * ActionOnlyNavDirections that carry the action id and no arguments; the private constructor
 * leaves only the companion functions usable.
 */
package dalvirex.wewe.ui.auth.fragment.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class MainAuthFragmentDirections private constructor() {
  companion object {
    fun actionMainAuthFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAuthFragment_to_signInFragment)

    fun actionMainAuthFragmentToSignOutServerSelectNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAuthFragment_to_signOutServerSelectNameFragment)

    fun actionMainAuthFragmentToSupportFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAuthFragment_to_supportFragment2)
  }
}
