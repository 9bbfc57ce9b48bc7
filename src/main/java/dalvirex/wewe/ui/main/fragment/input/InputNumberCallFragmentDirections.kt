/*
 * Describes the navigation action from the number input screen to the private chat, carrying
 * chatInfo and forwardFileInfo as Bundle strings.
 */
package dalvirex.wewe.ui.main.fragment.input

import android.os.Bundle
import androidx.navigation.NavDirections
import dalvirex.wewe.R

/**
 * The private constructor leaves the companion factory as the only way to obtain these directions.
 */
class InputNumberCallFragmentDirections private constructor() {
  private data class ActionInputNumberCallFragmentToPrivateChatFragment(
    public val chatInfo: String,
    public val forwardFileInfo: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_inputNumberCallFragment_to_privateChatFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read from the two stored strings.
        val result = Bundle()
        result.putString("chatInfo", this.chatInfo)
        result.putString("forwardFileInfo", this.forwardFileInfo)
        return result
      }
  }

  public companion object {
    public fun actionInputNumberCallFragmentToPrivateChatFragment(chatInfo: String,
        forwardFileInfo: String): NavDirections =
        ActionInputNumberCallFragmentToPrivateChatFragment(chatInfo, forwardFileInfo)
  }
}
