package dalvirex.wewe.data.db.entity

/**
 * Only count is mutable; the chat and first-message ids stay fixed.
 */
data class NewMessageCount(
    val chatListId:Int,
    val firstMessageId:Int,
    var count: Int)
