/*
 * Holds the one required "userInfo" string argument of the profile screen and moves it to and from
 * a Bundle or a SavedStateHandle under that same key, which the fragment's setStartValue also
 * reads directly.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.userProfile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UsersProfileFragmentArgs(
  val userInfo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userInfo", this.userInfo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same key that fromSavedStateHandle reads back.
    result.set("userInfo", this.userInfo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsersProfileFragmentArgs {
      bundle.setClassLoader(UsersProfileFragmentArgs::class.java.classLoader)
      val __userInfo : String?
      if (bundle.containsKey("userInfo")) {
        __userInfo = bundle.getString("userInfo")
        if (__userInfo == null) {
          throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
      }
      return UsersProfileFragmentArgs(__userInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsersProfileFragmentArgs {
      val __userInfo : String?
      if (savedStateHandle.contains("userInfo")) {
        __userInfo = savedStateHandle["userInfo"]
        if (__userInfo == null) {
          throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
      }
      return UsersProfileFragmentArgs(__userInfo)
    }
  }
}
