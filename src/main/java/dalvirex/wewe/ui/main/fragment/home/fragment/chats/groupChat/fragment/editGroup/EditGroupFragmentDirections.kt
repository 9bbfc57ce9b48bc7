/*
 * Builds the navigation action from the group-editing screen to the add-user screen, packing the
 * chatInfo string into the argument Bundle under the key "chatInfo".
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.editGroup

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

/**
 * The constructor is private because callers only use the companion factory.
 */
public class EditGroupFragmentDirections private constructor() {
  private data class ActionEditGroupFragmentToAddUserGroupFragment(
    public val chatInfo: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_editGroupFragment_to_addUserGroupFragment

    /**
     * This is a getter, so each read builds a fresh Bundle from chatInfo.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        return result
      }
  }

  public companion object {
    public fun actionEditGroupFragmentToAddUserGroupFragment(chatInfo: String): NavDirections =
        ActionEditGroupFragmentToAddUserGroupFragment(chatInfo)
  }
}
