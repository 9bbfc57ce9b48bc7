/*
 * Typed navigation helper whose only factory returns argument-free directions from the device
 * screen to the new-device confirmation screen.
 */
package dalvirex.wewe.ui.main.fragment.settings.device

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class DeviceFragmentDirections private constructor() {
  companion object {
    fun actionDeviceFragmentToConfirmNewDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceFragment_to_confirmNewDeviceFragment)
  }
}
