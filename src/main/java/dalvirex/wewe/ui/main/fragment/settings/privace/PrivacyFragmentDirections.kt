/*
 * Builds argument-free navigation directions for the two actions that leave the privacy screen;
 * PrivacyFragment passes the same action ids straight to navigate instead.
 */
package dalvirex.wewe.ui.main.fragment.settings.privace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class PrivacyFragmentDirections private constructor() {
  companion object {
    fun actionPrivacyFragmentToActiveSessionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_privacyFragment_to_activeSessionsFragment)

    fun actionPrivacyFragmentToHideMsgFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_privacyFragment_to_hideMsgFragment)
  }
}
