/*
 * Supplies argument-free NavDirections for the sign-in screen's two navigation actions; each
 * factory only wraps a fixed action id from R, ready to hand to a NavController.
 */
package dalvirex.wewe.ui.auth.fragment.signIn

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import dalvirex.wewe.R

class SignInFragmentDirections private constructor() {
  companion object {
    fun actionSignInFragmentToRequestKeyGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_requestKeyGuestFragment)

    fun actionSignInFragmentToSupportFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_supportFragment2)
  }
}
