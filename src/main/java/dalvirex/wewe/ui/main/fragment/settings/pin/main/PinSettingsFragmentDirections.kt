/*
 * Supplies the navigation action from the PIN settings screen to the PIN input screen as a
 * NavDirections object without arguments.
 */
package dalvirex.wewe.ui.main.fragment.settings.pin.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class PinSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionPinSettingsFragmentToInputPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinSettingsFragment_to_inputPinFragment)
  }
}
