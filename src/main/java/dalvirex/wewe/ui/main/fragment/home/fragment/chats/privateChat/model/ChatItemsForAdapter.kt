/*
 * Defines the fixed set of row kinds a private-chat list can show: date separators, the user's own
 * messages, other users' messages and system messages. It also defines a file description that
 * those messages can carry. Because the class is sealed, a `when` over these kinds can cover every
 * case without an else branch.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

sealed class ChatItemsForAdapter {
    data class Date(val text:String):ChatItemsForAdapter()
    /**
     * forwardSenderId and fileProgress are var, and data-class equality includes them, so changing
     * either after creation changes equals and hashCode.
     */
    data class MyMessage(
        val msg:String,
        val msgReplay:String,
        val createdAt:String,
        val deletedFromServer:Int? =null,
        val chatListId:Int,
        val nickname:String? =null,
        val nicknameReplay: String? =null,
        var forwardSenderId:Int? =null,
        val updateAt:String?=null,
        val messageId:Int? =null,
        val id:Int,
        val targetId:Int? =null,
        val avatar: String? =null,
        val avatarReplay: String? = null,
        val file: FileMessage? = null,
        val type:String,
        val userId:Int,
        val callTime: Long? =null,
        val header:Boolean,
        var fileProgress: Int?=null
        ):ChatItemsForAdapter()
    /**
     * Mirrors MyMessage without fileProgress, but declares file before targetId, so positional
     * arguments and componentN order differ between the two.
     */
    data class OtherMessage(
        val msg:String,
        val msgReplay:String,
        val createdAt:String,
        val deletedFromServer:Int? =null,
        val chatListId:Int,
        val nickname:String? =null,
        val nicknameReplay:String? =null,
        var forwardSenderId:Int? =null,
        val updateAt:String?=null,
        val messageId:Int? =null,
        val id:Int,
        val file: FileMessage? = null,
        val targetId:Int? =null,
        val avatar: String? =null,
        val avatarReplay: String? = null,
        val type:String,
        val userId:Int,
        val callTime: Long? = null,
        val header:Boolean,
    ):ChatItemsForAdapter()

    data class SystemMessage(
        val id:Int,
        val targetId:Int?,
        val createdAt:String,
        val type:String,
        val text:String,
        val textReplay:String
        ):ChatItemsForAdapter()

    /**
     * Does not extend ChatItemsForAdapter, so it is never a row itself. Every field defaults to
     * null, making FileMessage() valid.
     */
    data class FileMessage(
        val id: Int? = null,
        val fileName: String? = null,
        val type: String? = null,
        val size: Long?=null,
        val createdAt: String? =  null)
}
