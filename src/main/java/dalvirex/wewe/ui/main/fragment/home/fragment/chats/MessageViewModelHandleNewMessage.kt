/*
 * Turns one socket NewMessage event into a stored row for its chat through MessageViewModel's
 * insertLastMessage, updateMessage and deleteMessage. The sender id is compared with the session's
 * current user to build either a MyMessage or an OtherMessage adapter item, and each side then
 * picks a branch by comparing the event type with CloseCallType and MessageType values. Every
 * entity written is stamped with the current user as ownerUserId and with the session's server
 * code. Replies are completed from the stored quoted message through messageUseCase, while edits
 * and deletions address an existing message by targetId. An event whose type matches no branch
 * causes no write at all.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.call.model.getType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.getType

/**
 * Stores an incoming socket message as the chat's last message, handling it according to its type.
 */
suspend fun MessageViewModel.handleNewMessage(data: NewMessage){
    // The adapter item built next is only read from to fill the entities; it is never inserted
    // itself. The branches under this check mostly match the other-user side. They differ for
    // UPDATED, which reads the stored message's type first, and for REPLY, which runs at once with
    // no open-chat check and writes a placeholder when the quoted message is missing.
    if (data.userId == sessionRepository.getCurrentUser()) {
        // The message is stored under its own chat, even when another chat is open.
        val myMessage = ChatItemsForAdapter.MyMessage(
            msg = data.text ?: "",
            msgReplay = "",
            createdAt = data.createdAt,
            deletedFromServer = 0,
            chatListId = data.chatListId,
            nickname = getNickById(data.userId),
            forwardSenderId = data.forwardSenderId,
            id = data.id,
            messageId = data.id,
            avatar = data.avatar,
            type = data.type,
            userId = data.userId,
            targetId = data.targetId,
            callTime = data.callTime,
            header = false
        )
        // Ordinary text and the five call-end outcomes listed here share one plain mapping: no
        // reply or forward data, forwardSenderId -1, and the type kept as received. REJECTED is
        // handled apart because it rewrites userId.
        if (myMessage.type == CloseCallType.END_CALL.getType() ||
            myMessage.type == CloseCallType.CONNECTION_TIMEOUT.getType() ||
            myMessage.type == CloseCallType.CANCELLED.getType() ||
            myMessage.type == CloseCallType.ANSWER_TIMEOUT.getType() ||
            myMessage.type == CloseCallType.BUSY.getType() ||
            myMessage.type == MessageType.ORDINARY.getType()
        ) {
            // updateAt is whatever the MyMessage carries by default, since none was passed when it
            // was built. messageId falls back to 0 when the item's value is null.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == CloseCallType.REJECTED.getType()) {
            // userId becomes -1 when the sender is the current user and the current user's id
            // otherwise. The outer check already matched the sender to the current user here, so
            // with current user 7 a rejection sent by 7 is stored with userId -1.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = if (myMessage.userId == sessionRepository.getCurrentUser()) -1 else sessionRepository.getCurrentUser(),
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.FORWARD_USER_TEXT.getType()) {
            // nicknameReplay and forwardSenderId are copied straight from the event and describe
            // the forwarded message's source. nickname and userId still describe the event's
            // sender. forwardSenderName is passed through with no fallback, unlike the
            // forwarded-file branch.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = data.forwardSenderName,
                    forwardSenderId = data.forwardSenderId,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.REPLY.getType()) {
            // Only the lookup sits inside runCatching. If getMessageById throws, the failure is
            // kept in the Result, onSuccess never runs and no row is stored for this reply. An
            // exception thrown by insertLastMessage inside onSuccess is not caught by it.
            runCatching {
                // The quoted message is looked up by the event's targetId in the event's own chat.
                messageUseCase.getMessageById(
                    data.targetId,
                    data.chatListId
                )
            }
                .onSuccess { msg ->
                    if (msg != null) {
                        // When the quoted message is found, its text, its author's nickname and
                        // its avatar fill the reply fields. The reply row's own text, sender and
                        // id stay those of the event.
                        insertLastMessage(
                            MessageItemEntity(
                                id = myMessage.id,
                                msg = myMessage.msg,
                                msgReplay = if (msg.type == MessageType.FILE.getType()) {
                                    // A quoted file shows its file name instead of its body, and
                                    // the literal File when that name is null. Any other quoted
                                    // type shows its msg text.
                                    msg.fileName ?: "File"

                                } else msg.msg,
                                createdAt = myMessage.createdAt,
                                deletedFromServer = myMessage.deletedFromServer,
                                chatListId = myMessage.chatListId,
                                nickname = myMessage.nickname,
                                nicknameReplay = getNickById(msg.userId),
                                forwardSenderId = -1,
                                userStatuses = null,
                                updateAt = myMessage.updateAt,
                                messageId = myMessage.messageId ?: 0,
                                avatar = myMessage.avatar,
                                avatarReplay = msg.avatar,
                                callTime = myMessage.callTime,
                                type = myMessage.type,
                                userId = myMessage.userId,
                                ownerUserId = sessionRepository.getCurrentUser(),
                                serverCode = sessionRepository.getServerCode()
                            )
                        )
                    } else {
                        // This placeholder row says that the quoted message is gone. Its text is
                        // encrypted with the chat key. When chatKey returns null, encMsg is
                        // left empty.
                        insertLastMessage(
                            MessageItemEntity(
                                id = myMessage.id,
                                msg = myMessage.msg,
                                msgReplay = chatKey?.let { key ->
                                    encryptionService.encryptAES(
                                        "Message was delete",
                                        key
                                    )
                                } ?: "",
                                createdAt = myMessage.createdAt,
                                deletedFromServer = myMessage.deletedFromServer,
                                chatListId = myMessage.chatListId,
                                nickname = myMessage.nickname,
                                nicknameReplay = "Unknown User",
                                forwardSenderId = -1,
                                userStatuses = null,
                                updateAt = myMessage.updateAt,
                                messageId = myMessage.messageId ?: 0,
                                avatar = myMessage.avatar,
                                avatarReplay = "",
                                callTime = myMessage.callTime,
                                type = myMessage.type,
                                userId = myMessage.userId,
                                ownerUserId = sessionRepository.getCurrentUser(),
                                serverCode = sessionRepository.getServerCode()
                            )
                        )
                    }
                }
        } else if (myMessage.type == MessageType.UPDATED.getType()) {
            // A throwing lookup is swallowed as in the REPLY branch, and the edit is then not
            // applied at all. Only a lookup that returns, even with null, leads to updateMessage.
            runCatching {
                // The edited message is looked up in currentChatId, with -1 as the id when the
                // event has no targetId.
                messageUseCase.getMessageById(
                    myMessage.targetId ?: -1,
                    currentChatId
                )
            }.onSuccess {
                // Holds the stored message's type, or null when no message was found. It decides
                // both the new type and whether fileName is set.
                val msg = it?.type
                // The row written carries the edited message's id (targetId, or 0) and the new
                // text. An ORDINARY stored type becomes UPDATED, any other stored type such as
                // FILE is kept, and a missing message gives UPDATED. For a stored FILE message the
                // new text also goes into fileName; otherwise fileName is null.
                updateMessage(
                    MessageItemEntity(
                        id = myMessage.targetId ?: 0,
                        msg = myMessage.msg,
                        msgReplay = "",
                        createdAt = myMessage.createdAt,
                        deletedFromServer = myMessage.deletedFromServer,
                        chatListId = myMessage.chatListId,
                        nickname = myMessage.nickname,
                        nicknameReplay = "",
                        forwardSenderId = -1,
                        userStatuses = null,
                        updateAt = myMessage.updateAt,
                        messageId = myMessage.messageId ?: 0,
                        avatar = myMessage.avatar,
                        avatarReplay = "",
                        callTime = myMessage.callTime,
                        type = if (msg == MessageType.ORDINARY.getType()) MessageType.UPDATED.getType() else it?.type
                            ?: MessageType.UPDATED.getType(),
                        userId = myMessage.userId,
                        ownerUserId = sessionRepository.getCurrentUser(),
                        fileName = if (msg == MessageType.FILE.getType()) myMessage.msg else null,
                        serverCode = sessionRepository.getServerCode()
                    )
                )
            }

        } else if (myMessage.type == MessageType.FILE.getType()) {
            // File metadata comes from data.file, and every file field is null when the event
            // carries no file. The type is forced to FILE and targetId is kept, unlike the text
            // branches, which do not pass targetId.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = MessageType.FILE.getType(),
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    targetId = myMessage.targetId,
                    fileId = data.file?.id,
                    fileName = data.file?.fileName,
                    fileType = data.file?.type,
                    fileSize = data.file?.size,
                    fileCreatedAt = data.file?.createdAt,
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.FORWARD_USER_FILE.getType()) {
            // Built like FILE, plus the forwarded message's source. nicknameReplay falls back to
            // Unknown User when the event has no forwardSenderName, and forwardSenderId is copied
            // from the event.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = data.forwardSenderName ?: "Unknown User",
                    forwardSenderId = data.forwardSenderId,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = MessageType.FORWARD_USER_FILE.getType(),
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    targetId = myMessage.targetId,
                    fileId = data.file?.id,
                    fileName = data.file?.fileName,
                    fileType = data.file?.type,
                    fileSize = data.file?.size,
                    fileCreatedAt = data.file?.createdAt,
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.DELETED.getType()) {
            // A deletion event writes no row. It removes the message named by targetId, or id 0
            // when targetId is null.
            deleteMessage(myMessage.targetId ?: 0)
        } else if (myMessage.type == MessageType.DELETED.getType()) {
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        }
    } else {
        // As in the own-message branch, chatListId is the event's own chat.
        val myMessage = ChatItemsForAdapter.OtherMessage(
            msg = data.text ?: "",
            msgReplay = "",
            createdAt = data.createdAt,
            deletedFromServer = 0,
            chatListId = data.chatListId,
            nickname = getNickById(data.userId),
            forwardSenderId = data.forwardSenderId,
            id = data.id,
            messageId = data.id,
            targetId = data.targetId,
            avatar = data.avatar,
            type = data.type,
            userId = data.userId,
            callTime = data.callTime,
            header = false,
        )
        // Same call-end and ORDINARY mapping as for own messages, filled from the OtherMessage.
        // Its nickname was resolved once through getNickById on the event's userId when the item
        // was built.
        if (myMessage.type == CloseCallType.END_CALL.getType() ||
            myMessage.type == CloseCallType.CONNECTION_TIMEOUT.getType() ||
            myMessage.type == CloseCallType.CANCELLED.getType() ||
            myMessage.type == CloseCallType.ANSWER_TIMEOUT.getType() ||
            myMessage.type == CloseCallType.BUSY.getType() ||
            myMessage.type == MessageType.ORDINARY.getType()
        ) {

            // forwardSenderId is stored as -1 here even though the OtherMessage was given the
            // event's forwardSenderId. messageId falls back to 0 when null.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == CloseCallType.REJECTED.getType()) {
            // The outer check found the sender is not the current user, so the stored userId
            // becomes the current user's id. With current user 7 and sender 12, the row gets
            // userId 7.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = if (myMessage.userId == sessionRepository.getCurrentUser()) -1 else sessionRepository.getCurrentUser(),
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.FORWARD_USER_TEXT.getType()) {
            // Same forward mapping as on the own-message side: nicknameReplay and forwardSenderId
            // come from the event unchanged, while nickname and userId name the sender.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = data.forwardSenderName,
                    forwardSenderId = data.forwardSenderId,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = myMessage.type,
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.UPDATED.getType()) {
            // Unlike the own-message branch, the edit is applied without reading the stored
            // message. The type therefore always becomes UPDATED and fileName is not set, even
            // when the edited message is a file. The id written is data.targetId, or 0 when
            // absent.
            updateMessage(
                MessageItemEntity(
                    id = data.targetId ?: 0,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = MessageType.UPDATED.getType(),
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    serverCode = sessionRepository.getServerCode()
                )
            )

        } else if (myMessage.type == MessageType.REPLY.getType()) {
            // The reply is handled later. The work is posted to the main looper with a 100 ms
            // delay, so handleNewMessage returns before the quoted message is looked up or the row
            // inserted, and a caller cannot wait for it.
            Handler(Looper.getMainLooper()).postDelayed({
                // The Handler callback is not a coroutine, so the lookup and the insert run in a
                // new one in viewModelScope. A launch into that scope after it has been cancelled
                // does not run, so no row is written then.
                viewModelScope.launch {
                    // Only a reply whose chat matches chatsItem at the moment the delayed work
                    // runs is stored. A reply for any other chat, or any reply while chatsItem is
                    // null, is dropped. chatListId is converted with toInt before comparing, so
                    // chatListId 42 matches a chatsItem with id 42.
                    if (data.chatListId.toInt() == chatsItem?.id) {
                        // A throwing lookup stores nothing, but a null result is still stored,
                        // unlike the own-message REPLY branch, which writes a placeholder. For a
                        // missing quote, msgReplay is empty, nicknameReplay is Unknown User,
                        // forwardSenderId is 0 and avatarReplay is null. A found quote fills these
                        // from itself, with forwardSenderId set to the quoted message's id and a
                        // file quote shown by name.
                        runCatching {
                            messageUseCase.getMessageById(
                                data.targetId,
                                data.chatListId
                            )
                        }.onSuccess { msg ->
                            insertLastMessage(
                                MessageItemEntity(
                                    id = myMessage.id,
                                    msg = myMessage.msg,
                                    msgReplay = if (msg?.type == MessageType.FILE.getType()) msg.fileName
                                        ?: "File" else msg?.msg ?: "",
                                    createdAt = myMessage.createdAt,
                                    deletedFromServer = myMessage.deletedFromServer,
                                    chatListId = myMessage.chatListId,
                                    nickname = myMessage.nickname,
                                    nicknameReplay = msg?.userId?.let { ui ->
                                        getNickById(ui)
                                    } ?: "Unknown User",
                                    forwardSenderId = msg?.id ?: 0,
                                    userStatuses = null,
                                    updateAt = myMessage.updateAt,
                                    messageId = myMessage.messageId ?: 0,
                                    avatar = myMessage.avatar,
                                    avatarReplay = msg?.avatar,
                                    callTime = myMessage.callTime,
                                    type = myMessage.type,
                                    userId = myMessage.userId,
                                    ownerUserId = sessionRepository.getCurrentUser(),
                                    serverCode = sessionRepository.getServerCode()
                                )
                            )
                        }
                    }

                }
            }, 100)
        } else if (myMessage.type == MessageType.DELETED.getType()) {
            // Deletion writes no row here either. It removes the message named by targetId, or id
            // 0 when targetId is null.
            deleteMessage(myMessage.targetId ?: 0)
        } else if (myMessage.type == MessageType.FILE.getType()) {
            // Same file mapping as for own messages: metadata from data.file, each field null
            // without a file, type forced to FILE and targetId kept.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = "",
                    forwardSenderId = -1,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = MessageType.FILE.getType(),
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    targetId = myMessage.targetId,
                    fileId = data.file?.id,
                    fileName = data.file?.fileName,
                    fileType = data.file?.type,
                    fileSize = data.file?.size,
                    fileCreatedAt = data.file?.createdAt,
                    serverCode = sessionRepository.getServerCode()
                )
            )
        } else if (myMessage.type == MessageType.FORWARD_USER_FILE.getType()) {
            // Same forwarded-file mapping as for own messages. nicknameReplay falls back to
            // Unknown User when forwardSenderName is null, and the file fields come from
            // data.file.
            insertLastMessage(
                MessageItemEntity(
                    id = myMessage.id,
                    msg = myMessage.msg,
                    msgReplay = "",
                    createdAt = myMessage.createdAt,
                    deletedFromServer = myMessage.deletedFromServer,
                    chatListId = myMessage.chatListId,
                    nickname = myMessage.nickname,
                    nicknameReplay = data.forwardSenderName ?: "Unknown User",
                    forwardSenderId = data.forwardSenderId,
                    userStatuses = null,
                    updateAt = myMessage.updateAt,
                    messageId = myMessage.messageId ?: 0,
                    avatar = myMessage.avatar,
                    avatarReplay = "",
                    callTime = myMessage.callTime,
                    type = MessageType.FORWARD_USER_FILE.getType(),
                    userId = myMessage.userId,
                    ownerUserId = sessionRepository.getCurrentUser(),
                    targetId = myMessage.targetId,
                    fileId = data.file?.id,
                    fileName = data.file?.fileName,
                    fileType = data.file?.type,
                    fileSize = data.file?.size,
                    fileCreatedAt = data.file?.createdAt,
                    serverCode = sessionRepository.getServerCode()
                )
            )
        }
    }
}
