/*
 * Carries the one required chatInfo string for the group-editing screen, converting it between a
 * typed object and either a navigation Bundle or a SavedStateHandle. Both writers store it under
 * the key "chatInfo", and both companion factories read that same key back, so the key text must
 * stay identical on every side.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.editGroup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditGroupFragmentArgs(
  public val chatInfo: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("chatInfo", this.chatInfo)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("chatInfo", this.chatInfo)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditGroupFragmentArgs {
      bundle.setClassLoader(EditGroupFragmentArgs::class.java.getClassLoader())
      val __chatInfo : String?
      if (bundle.containsKey("chatInfo")) {
        __chatInfo = bundle.getString("chatInfo")
        // A key that is present but holds null is rejected separately from a missing key, so both
        // cases throw IllegalArgumentException instead of producing an args object with a null
        // chatInfo.
        if (__chatInfo == null) {
          throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
      }
      return EditGroupFragmentArgs(__chatInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditGroupFragmentArgs {
      // This follows the same contract as fromBundle, with the same key and the same two failure
      // cases.
      val __chatInfo : String?
      if (savedStateHandle.contains("chatInfo")) {
        __chatInfo = savedStateHandle["chatInfo"]
        if (__chatInfo == null) {
          throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
      }
      return EditGroupFragmentArgs(__chatInfo)
    }
  }
}
