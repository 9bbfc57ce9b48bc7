/*
 * Builds the argument-free NavDirections for the action that leads from member selection to the
 * group settings screen.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group.create

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class CreateGroupFragmentDirections private constructor() {
  companion object {
    fun actionCreateGroupFragmentToCreateSettingsGroupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createGroupFragment_to_createSettingsGroupFragment)
  }
}
