/*
 * Supplies the argument-free navigation action from the guest key screen to support; its private
 * constructor leaves only the companion factory.
 */
package dalvirex.wewe.ui.auth.fragment.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class RequestKeyGuestFragmentDirections private constructor() {
  companion object {
    fun actionRequestKeyGuestFragmentToSupportFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_requestKeyGuestFragment_to_supportFragment2)
  }
}
