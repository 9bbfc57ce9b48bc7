/*
 * Builds navigation actions that lead from the settings screen to its sub-screens. Each companion
 * function wraps one fixed action id in ActionOnlyNavDirections, which carries no arguments. A
 * caller passes the result to a NavController to move to that screen.
 */
package dalvirex.wewe.ui.main.fragment.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

/**
 * The private constructor blocks instances, so callers reach the actions only through the
 * companion object.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Every action here is built the same way and differs only in its resource id.
     */
    fun actionNavHomeSettingsToPrivacyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_privacyFragment)

    fun actionNavHomeSettingsToLocaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_localeFragment)

    fun actionNavHomeSettingsToPinSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_pinSettingsFragment)

    fun actionNavHomeSettingsToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_privacyPolicyFragment)

    fun actionNavHomeSettingsToDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_deviceFragment)

    fun actionNavHomeSettingsToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_supportFragment)

    fun actionNavHomeSettingsToChangeProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeSettings_to_changeProfileFragment)
  }
}
