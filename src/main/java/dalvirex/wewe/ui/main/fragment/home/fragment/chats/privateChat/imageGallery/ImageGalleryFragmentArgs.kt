/*
 * Holds the three String arguments of the image gallery destination and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "fileInfo", "chatKey" and "currentChatId". The two
 * to-methods write all three values under those keys, and the two from-methods read them back into
 * the same data class. For that reason the key strings must stay identical on both sides. Every
 * argument is required and non-null: a missing key or a null value throws IllegalArgumentException
 * instead of yielding a default.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.imageGallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * fileInfo carries JSON text, and currentChatId carries a number in text form that the fragment
 * parses later.
 */
data class ImageGalleryFragmentArgs(
  val fileInfo: String,
  val chatKey: String,
  val currentChatId: String
) : NavArgs {
  /**
   * Builds the Bundle form that fromBundle reads back. Each value is stored with putString, so
   * getString retrieves it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fileInfo", this.fileInfo)
    result.putString("chatKey", this.chatKey)
    result.putString("currentChatId", this.currentChatId)
    return result
  }

  /**
   * Writes the same three entries as toBundle, so fromSavedStateHandle can rebuild an equal
   * instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fileInfo", this.fileInfo)
    result.set("chatKey", this.chatKey)
    result.set("currentChatId", this.currentChatId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageGalleryFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels its contents
      // with this class's loader.
      bundle.classLoader = ImageGalleryFragmentArgs::class.java.classLoader
      val __fileInfo : String?
      if (bundle.containsKey("fileInfo")) {
        __fileInfo = bundle.getString("fileInfo")
        if (__fileInfo == null) {
          throw IllegalArgumentException("Argument \"fileInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fileInfo\" is missing and does not have an android:defaultValue")
      }
      val __chatKey : String?
      if (bundle.containsKey("chatKey")) {
        __chatKey = bundle.getString("chatKey")
        if (__chatKey == null) {
          throw IllegalArgumentException("Argument \"chatKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatKey\" is missing and does not have an android:defaultValue")
      }
      val __currentChatId : String?
      if (bundle.containsKey("currentChatId")) {
        __currentChatId = bundle.getString("currentChatId")
        if (__currentChatId == null) {
          throw IllegalArgumentException("Argument \"currentChatId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentChatId\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three values were present and non-null.
      return ImageGalleryFragmentArgs(__fileInfo, __chatKey, __currentChatId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageGalleryFragmentArgs {
      val __fileInfo : String?
      if (savedStateHandle.contains("fileInfo")) {
        __fileInfo = savedStateHandle["fileInfo"]
        if (__fileInfo == null) {
          throw IllegalArgumentException("Argument \"fileInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fileInfo\" is missing and does not have an android:defaultValue")
      }
      val __chatKey : String?
      if (savedStateHandle.contains("chatKey")) {
        __chatKey = savedStateHandle["chatKey"]
        if (__chatKey == null) {
          throw IllegalArgumentException("Argument \"chatKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatKey\" is missing and does not have an android:defaultValue")
      }
      val __currentChatId : String?
      if (savedStateHandle.contains("currentChatId")) {
        __currentChatId = savedStateHandle["currentChatId"]
        if (__currentChatId == null) {
          throw IllegalArgumentException("Argument \"currentChatId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentChatId\" is missing and does not have an android:defaultValue")
      }
      return ImageGalleryFragmentArgs(__fileInfo, __chatKey, __currentChatId)
    }
  }
}
