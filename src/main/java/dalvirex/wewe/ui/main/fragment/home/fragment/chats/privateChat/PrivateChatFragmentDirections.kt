/*
 * Builds navigation requests for the three screens reachable from the private chat. Each companion
 * factory wraps its string arguments in a private data class, whose actionId selects the
 * navigation action and whose arguments getter copies those strings into a Bundle under fixed
 * keys.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

/**
 * With a private constructor the class is never instantiated and only groups the factories.
 */
class PrivateChatFragmentDirections private constructor() {
  private data class ActionPrivateChatFragmentToUsersProfileFragment(
    val userInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_privateChatFragment_to_usersProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userInfo", this.userInfo)
        return result
      }
  }

  private data class ActionPrivateChatFragmentToForwardMsgFragment(
    val forwardInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_privateChatFragment_to_forwardMsgFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("forwardInfo", this.forwardInfo)
        return result
      }
  }

  private data class ActionPrivateChatFragmentToImageGalleryFragment(
    val fileInfo: String,
    val chatKey: String,
    val currentChatId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_privateChatFragment_to_imageGalleryFragment

    /**
     * A new Bundle is built on each read, so changing one returned Bundle leaves later reads
     * unaffected.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fileInfo", this.fileInfo)
        result.putString("chatKey", this.chatKey)
        result.putString("currentChatId", this.currentChatId)
        return result
      }
  }

  companion object {
    fun actionPrivateChatFragmentToUsersProfileFragment(userInfo: String): NavDirections =
        ActionPrivateChatFragmentToUsersProfileFragment(userInfo)

    fun actionPrivateChatFragmentToForwardMsgFragment(forwardInfo: String): NavDirections =
        ActionPrivateChatFragmentToForwardMsgFragment(forwardInfo)

    /**
     * All three parameters are Strings, so swapping chatKey and currentChatId still compiles but
     * stores each value under the other's key.
     */
    fun actionPrivateChatFragmentToImageGalleryFragment(
      fileInfo: String,
      chatKey: String,
      currentChatId: String
    ): NavDirections = ActionPrivateChatFragmentToImageGalleryFragment(fileInfo, chatKey,
        currentChatId)
  }
}
