package dalvirex.wewe.data.network.model.chats

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the new chat title.
 */
data class ChangeTitleChat(
    @SerializedName("title")
    val title: String
)
