/*
 * Builds MessageItemEntity rows from network MessageItem objects and tags each row with the owner
 * user id and server code. It also derives short initials from a display name. Every mapper copies
 * the same core fields and flattens the optional file into separate file columns. The mappers
 * differ only in how they fill the reply text, reply nickname, reply avatar and targetId.
 * Overloads are told apart by argument count: three arguments pick the plain mapper, four the
 * nickname-only one, and six the full reply one.
 */
package dalvirex.wewe.utils.helper

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.model.message.MessageItem

class MessageParseHelper {
    companion object {
        /**
         * Maps a message from the network into the database entity. A missing msg becomes "", and
         * a missing messageId becomes 0. The reply text is always empty here. ownerUserId and
         * serverCode tie the row to the current user and server. The file fields stay null when
         * the message has no file.
         */
        fun mapMessageItemToEntity(messageItem: MessageItem, ownerUserId: Int, sessionRepository: String): MessageItemEntity {
            // The fields not named here, such as nicknameReplay, avatarReplay and targetId, take
            // the defaults that MessageItemEntity declares.
            return MessageItemEntity(
                id = messageItem.id,
                msg = messageItem.msg ?: "",
                msgReplay = "",
                createdAt = messageItem.createdAt,
                deletedFromServer = messageItem.deletedFromServer,
                chatListId = messageItem.chatListId,
                nickname = messageItem.nickname,
                userStatuses = messageItem.userStatuses,
                messageId = messageItem.messageId ?: 0,
                updateAt = messageItem.updateAt,
                avatar = messageItem.avatar,
                type = messageItem.type,
                userId = messageItem.userId,
                callTime = messageItem.callTime,
                fileId = messageItem.file?.id,
                fileName = messageItem.file?.fileName,
                fileType = messageItem.file?.type,
                fileSize = messageItem.file?.size,
                fileCreatedAt = messageItem.file?.createdAt,
                ownerUserId = ownerUserId,
                serverCode = sessionRepository
            )
        }

        /**
         * Builds the same fields as the three-argument mapMessageItemToEntity, field for field.
         * Any change to one must be copied to the other, or the two paths will store different
         * rows for the same message.
         */
        fun mapMessageItemAddedToEntity(messageItem: MessageItem, ownerUserId: Int, sessionRepository: String): MessageItemEntity {
            return MessageItemEntity(
                id = messageItem.id,
                msg = messageItem.msg ?: "",
                msgReplay = "",
                createdAt = messageItem.createdAt,
                deletedFromServer = messageItem.deletedFromServer,
                chatListId = messageItem.chatListId,
                nickname = messageItem.nickname,
                userStatuses = messageItem.userStatuses,
                messageId = messageItem.messageId ?: 0,
                updateAt = messageItem.updateAt,
                avatar = messageItem.avatar,
                type = messageItem.type,
                userId = messageItem.userId,
                callTime = messageItem.callTime,
                fileId = messageItem.file?.id,
                fileName = messageItem.file?.fileName,
                fileType = messageItem.file?.type,
                fileSize = messageItem.file?.size,
                fileCreatedAt = messageItem.file?.createdAt,
                ownerUserId = ownerUserId,
                serverCode = sessionRepository
            )
        }

        /**
         * This is the only mapper that sets targetId. Other fields
         * match mapMessageItemToEntity.
         */
        fun mapMessageItemEditToEntity(messageItem: MessageItem, ownerUserId: Int, sessionRepository: String): MessageItemEntity {
            // targetId is copied as it stands, null included. Everything else, including the empty
            // msgReplay and the default reply nickname and avatar, matches the plain mapper.
            return MessageItemEntity(
                id = messageItem.id,
                msg = messageItem.msg ?: "",
                msgReplay = "",
                createdAt = messageItem.createdAt,
                deletedFromServer = messageItem.deletedFromServer,
                chatListId = messageItem.chatListId,
                nickname = messageItem.nickname,
                userStatuses = messageItem.userStatuses,
                messageId = messageItem.messageId ?: 0,
                updateAt = messageItem.updateAt,
                avatar = messageItem.avatar,
                type = messageItem.type,
                userId = messageItem.userId,
                callTime = messageItem.callTime,
                fileId = messageItem.file?.id,
                fileName = messageItem.file?.fileName,
                fileType = messageItem.file?.type,
                fileSize = messageItem.file?.size,
                fileCreatedAt = messageItem.file?.createdAt,
                targetId = messageItem.targetId,
                ownerUserId = ownerUserId,
                serverCode = sessionRepository
            )
        }

        /**
         * Takes the replied-to text, nickname and avatar from the caller and stores them in
         * msgReplay, nicknameReplay and avatarReplay. The row's own nickname and avatar still come
         * from messageItem. A null nickName or avatar is stored as null, with no fallback.
         */
        fun mapMessageItemToEntity(messageItem: MessageItem, msgReplay: String, nickName: String?, avatar: String?, ownerUserId: Int, sessionRepository: String): MessageItemEntity {
            return MessageItemEntity(
                id = messageItem.id,
                msg = messageItem.msg ?: "",
                msgReplay = msgReplay,
                createdAt = messageItem.createdAt,
                deletedFromServer = messageItem.deletedFromServer,
                chatListId = messageItem.chatListId,
                nickname = messageItem.nickname,
                nicknameReplay = nickName,
                userStatuses = messageItem.userStatuses,
                messageId = messageItem.messageId ?: 0,
                updateAt = messageItem.updateAt,
                avatar = messageItem.avatar,
                avatarReplay = avatar,
                type = messageItem.type,
                userId = messageItem.userId,
                callTime = messageItem.callTime,
                fileId = messageItem.file?.id,
                fileName = messageItem.file?.fileName,
                fileType = messageItem.file?.type,
                fileSize = messageItem.file?.size,
                fileCreatedAt = messageItem.file?.createdAt,
                ownerUserId = ownerUserId,
                serverCode = sessionRepository
            )
        }

        /**
         * Unlike the six-argument overload, a null nickName becomes "Unknown User", and
         * avatarReplay is set to "" instead of being left at its default. msgReplay stays empty.
         */
        fun mapMessageItemToEntity(messageItem: MessageItem, nickName: String?, ownerUserId: Int, sessionRepository: String): MessageItemEntity {
            return MessageItemEntity(
                id = messageItem.id,
                msg = messageItem.msg ?: "",
                msgReplay = "",
                createdAt = messageItem.createdAt,
                deletedFromServer = messageItem.deletedFromServer,
                chatListId = messageItem.chatListId,
                nickname = messageItem.nickname,
                nicknameReplay = nickName ?: "Unknown User",
                userStatuses = messageItem.userStatuses,
                messageId = messageItem.messageId ?: 0,
                updateAt = messageItem.updateAt,
                avatar = messageItem.avatar,
                avatarReplay = "",
                type = messageItem.type,
                userId = messageItem.userId,
                callTime = messageItem.callTime,
                fileId = messageItem.file?.id,
                fileName = messageItem.file?.fileName,
                fileType = messageItem.file?.type,
                fileSize = messageItem.file?.size,
                fileCreatedAt = messageItem.file?.createdAt,
                ownerUserId = ownerUserId,
                serverCode = sessionRepository
            )
        }

        /**
         * Splits on single spaces and drops empty pieces, so repeated or leading spaces create no
         * blank words. Other whitespace such as tabs stays inside a word, so "a\tb" counts as one
         * word.
         */
        fun getInitials(text: String): String {
            val words = text.split(" ").filter { it.isNotEmpty() }

            // Only the first two words count. For example, "anna maria lee" gives "AM", "  bob"
            // gives "B", and "" or "   " gives "We".
            return when {
                words.size >= 2 -> {
                    val firstInitial = words[0][0].uppercaseChar()
                    val secondInitial = words[1][0].uppercaseChar()
                    "$firstInitial$secondInitial"
                }
                words.size == 1 && words[0].isNotEmpty() -> words[0][0].uppercaseChar().toString()
                else -> {
                    "We"
                }
            }
        }
    }
}
