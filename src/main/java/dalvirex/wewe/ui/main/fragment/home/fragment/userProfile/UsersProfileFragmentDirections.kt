/*
 * Builds the navigation action from the profile screen to the private chat screen, carrying the
 * chatInfo and forwardFileInfo strings; the private constructor leaves the companion factory as
 * the only way to create it.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.userProfile

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class UsersProfileFragmentDirections private constructor() {
  private data class ActionUsersProfileFragmentToPrivateChatFragment(
    val chatInfo: String,
    val forwardFileInfo: String
  ) : NavDirections {
    /**
     * The same action id that openChat in the fragment navigates with.
     */
    override val actionId: Int = R.id.action_usersProfileFragment_to_privateChatFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        result.putString("forwardFileInfo", this.forwardFileInfo)
        return result
      }
  }

  companion object {
    fun actionUsersProfileFragmentToPrivateChatFragment(chatInfo: String,
        forwardFileInfo: String): NavDirections =
        ActionUsersProfileFragmentToPrivateChatFragment(chatInfo, forwardFileInfo)
  }
}
