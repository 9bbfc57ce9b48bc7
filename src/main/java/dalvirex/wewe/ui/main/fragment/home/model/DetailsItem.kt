/*
 * Gson reads the integer chatListId and messageId JSON fields into one paired entry.
 */
package dalvirex.wewe.ui.main.fragment.home.model

import com.google.gson.annotations.SerializedName

data class DetailsItem(
    @SerializedName("chatListId")
    val chatListId : Int,
    @SerializedName("messageId")
    val messageId : Int
)
