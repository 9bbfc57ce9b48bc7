/*
 * Builds NavDirections for three actions leaving navHomeChats. The outer constructor and both
 * argument-carrying classes are private, so the companion factories are the only way to get an
 * instance. A NavController navigates with one by reading its actionId and arguments.
 */
package dalvirex.wewe.ui.main.fragment.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dalvirex.wewe.R

class AllChantsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal chatInfo and forwardFileInfo compare equal.
   */
  private data class ActionNavHomeChatsToPrivateChatFragment(
    val chatInfo: String,
    val forwardFileInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navHomeChats_to_privateChatFragment

    /**
     * Builds a new Bundle on each read, keyed by the argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        result.putString("forwardFileInfo", this.forwardFileInfo)
        return result
      }
  }

  private data class ActionNavHomeChatsToGroupChatFragment(
    val chatInfo: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_navHomeChats_to_groupChatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        return result
      }
  }

  companion object {
    /**
     * This action has no arguments, so ActionOnlyNavDirections carries just the id with an empty
     * Bundle.
     */
    public fun actionNavHomeChatsToCreateGroupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navHomeChats_to_createGroupFragment)

    public fun actionNavHomeChatsToPrivateChatFragment(chatInfo: String, forwardFileInfo: String):
        NavDirections = ActionNavHomeChatsToPrivateChatFragment(chatInfo, forwardFileInfo)

    public fun actionNavHomeChatsToGroupChatFragment(chatInfo: String): NavDirections =
        ActionNavHomeChatsToGroupChatFragment(chatInfo)
  }
}
