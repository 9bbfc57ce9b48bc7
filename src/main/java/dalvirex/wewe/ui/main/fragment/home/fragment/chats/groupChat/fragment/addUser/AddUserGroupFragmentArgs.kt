/*
 * Carries the single required chatInfo string for the add-user screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "chatInfo". Both readers reject a missing key and a
 * null value with IllegalArgumentException, so every instance they build holds a non-null string.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.addUser

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddUserGroupFragmentArgs(
  val chatInfo: String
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
    public fun fromBundle(bundle: Bundle): AddUserGroupFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = AddUserGroupFragmentArgs::class.java.classLoader
      val __chatInfo : String?
      if (bundle.containsKey("chatInfo")) {
        __chatInfo = bundle.getString("chatInfo")
        if (__chatInfo == null) {
          throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
      }
      return AddUserGroupFragmentArgs(__chatInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddUserGroupFragmentArgs {
      val __chatInfo : String?
      if (savedStateHandle.contains("chatInfo")) {
        // This follows the same two failure cases as fromBundle. The value is read straight from
        // the handle without setting a class loader.
        __chatInfo = savedStateHandle["chatInfo"]
        if (__chatInfo == null) {
          throw IllegalArgumentException("Argument \"chatInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatInfo\" is missing and does not have an android:defaultValue")
      }
      return AddUserGroupFragmentArgs(__chatInfo)
    }
  }
}
