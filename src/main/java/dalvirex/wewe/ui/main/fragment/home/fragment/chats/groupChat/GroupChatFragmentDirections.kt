/*
 * Builds the navigation actions that lead out of the group chat screen. Each companion factory
 * wraps its String arguments in a private data class implementing NavDirections, which pairs a
 * fixed action ID with a Bundle. Callers get only the NavDirections interface back and hand it to
 * navigation, which reads actionId and arguments. The receiving screen must read the values under
 * these same key strings.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * called.
 */
class GroupChatFragmentDirections private constructor() {
  /**
   * Being a data class gives equality over the three strings, so two directions built from the
   * same values compare equal.
   */
  private data class ActionGroupChatFragmentToImageGalleryFragment(
    val fileInfo: String,
    val chatKey: String,
    val currentChatId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupChatFragment_to_imageGalleryFragment

    override val arguments: Bundle
      get() {
        // The getter builds a fresh Bundle on every read, so edits to one returned Bundle never
        // reach later reads.
        val result = Bundle()
        result.putString("fileInfo", this.fileInfo)
        result.putString("chatKey", this.chatKey)
        result.putString("currentChatId", this.currentChatId)
        return result
      }
  }

  /**
   * The forward, settings and profile actions below each carry one String under a single key.
   */
  private data class ActionGroupChatFragmentToForwardMsgFragment(
    val forwardInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupChatFragment_to_forwardMsgFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("forwardInfo", this.forwardInfo)
        return result
      }
  }

  private data class ActionGroupChatFragmentToSettingsGroupFragment(
    val chatInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupChatFragment_to_settingsGroupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        return result
      }
  }

  private data class ActionGroupChatFragmentToUsersProfileFragment(
    val userInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupChatFragment_to_usersProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userInfo", this.userInfo)
        return result
      }
  }

  companion object {
    /**
     * The arguments pass through in the same order, fileInfo, chatKey and currentChatId, so
     * swapping same-typed String arguments at a call site would not be caught by the compiler.
     */
    public fun actionGroupChatFragmentToImageGalleryFragment(
        fileInfo: String,
        chatKey: String,
        currentChatId: String
    ): NavDirections = ActionGroupChatFragmentToImageGalleryFragment(fileInfo, chatKey,
        currentChatId)

    public fun actionGroupChatFragmentToForwardMsgFragment(forwardInfo: String): NavDirections =
        ActionGroupChatFragmentToForwardMsgFragment(forwardInfo)

    public fun actionGroupChatFragmentToSettingsGroupFragment(chatInfo: String): NavDirections =
        ActionGroupChatFragmentToSettingsGroupFragment(chatInfo)

    public fun actionGroupChatFragmentToUsersProfileFragment(userInfo: String): NavDirections =
        ActionGroupChatFragmentToUsersProfileFragment(userInfo)
  }
}
