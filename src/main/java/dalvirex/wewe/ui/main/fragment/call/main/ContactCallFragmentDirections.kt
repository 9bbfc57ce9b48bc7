/*
 * Builds NavDirections for the two navigation actions leaving the contact call screen. The profile
 * action carries a single string argument, and the number-input action carries none.
 */
package dalvirex.wewe.ui.main.fragment.call.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

public class ContactCallFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same userInfo compare equal.
   */
  private data class ActionContactCallFragmentToContactProfileFragment(
    public val userInfo: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contactCallFragment_to_contactProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the "userInfo" key, which is the same key ContactCallFragment.openProfile writes by
        // hand.
        result.putString("userInfo", this.userInfo)
        return result
      }
  }

  public companion object {
    public fun actionContactCallFragmentToContactProfileFragment(userInfo: String): NavDirections =
        ActionContactCallFragmentToContactProfileFragment(userInfo)

    /**
     * Carries only the action id, with an empty argument set.
     */
    public fun actionContactCallFragmentToInputNumberCallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactCallFragment_to_inputNumberCallFragment)
  }
}
