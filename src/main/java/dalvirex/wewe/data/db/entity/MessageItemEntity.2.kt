package dalvirex.wewe.data.db.entity

import dalvirex.wewe.data.network.model.message.FileMessage
import dalvirex.wewe.data.network.model.message.MessageItem

// Missing ids fall back to -1, a missing file name or date to "", a missing file size to 0.
fun MessageItemEntity.toMessageItem(): MessageItem {
    // A FileMessage is always built, even when the row has no file, and its type reuses the
    // message type, so callers must check fileId against -1 rather than null.
    return MessageItem(
        msg,
        createdAt,
        deletedFromServer,
        chatListId,
        targetId ?: -1,
        nickname,
        updateAt = updateAt,
        callTime = callTime,
        messageId = messageId,
        id = id,
        avatar = avatar,
        type = type,
        userId = userId,
        file = FileMessage(
            fileId ?: -1,
            fileName ?: "",
            type,
            fileSize ?: 0L,
            fileCreatedAt ?: ""
        )
    )
}
