/*
 * Loads one chat's stored messages a page at a time for Paging, turning each row into an adapter
 * item and inserting Date separator items between days. Each load reads offset-based rows from
 * MessageDao and decrypts text and file names with the chat's AES key. It then picks MyMessage,
 * OtherMessage or SystemMessage by sender and message type. The fields addedDates, lastDate and
 * prevDate live as long as the source and carry date state from one load into the next, so the
 * separators a page gets depend on the pages loaded before it. Each page is reversed before it is
 * returned, and its keys step the offset by the load size.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.firstOrNull
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.entity.toMessageItem
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.utils.helper.DataHelper

class ChatPagingSource(
    private val messageDao: MessageDao,
    private val currentUserId: Int,
    private val chatId: Int,
    private val encryptionService: EncryptionService,
    private val chatKey: SecretKey?,
    private val settings: UserSettingsRepository
) : PagingSource<Int, ChatItemsForAdapter>() {
    /**
     * Dates already emitted as a Date item; a date in this set is never taken up again as a new
     * group, even in a later page.
     */
    private val addedDates = mutableSetOf<String>()
    /**
     * Date of the group currently being filled, compared with each message's date to detect a day
     * change and to set the header flag.
     */
    private var lastDate: String? = null
    /**
     * Date whose separator is still pending; it is emitted only when a later, different date shows
     * up or at the end of a page.
     */
    private var prevDate: String? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatItemsForAdapter> {
        return try {
            val offset = params.key ?: 0  // Начальное смещение
            val limit = params.loadSize  // Размер страницы
            // firstOrNull takes only the first emission of the DAO flow, so this is a one-shot
            // read and the returned page does not follow later database changes; a flow that
            // completes empty gives an empty page.
            val messages = messageDao.getMessages(chatId, offset, limit).firstOrNull() ?: emptyList()
            val list = arrayListOf<ChatItemsForAdapter>()
            messages.forEach { messageEntity ->
                val message = messageEntity.toMessageItem()
                // The locale falls back to "en" when the setting is empty; the formatted string is
                // the grouping key, so two messages share a separator only if they format to the
                // same text.
                val date = DataHelper.getDateInChat(
                    message.createdAt,
                    settings.local.ifEmpty { "en" })
                // A date not yet emitted and different from the current group starts a new group.
                // The very first date is only remembered, and each later change emits a separator
                // for the previous date before the current message is added. Example: dates A, A,
                // B give a1, a2, Date(A), b1, and the reversal turns that into b1, Date(A), a2,
                // a1, so the separator sits directly ahead of its own day.
                if (!addedDates.contains(date) && date != lastDate) {
                    if (prevDate == null) {
                        prevDate = date
                    } else {
                        list.add(ChatItemsForAdapter.Date(prevDate ?: ""))
                        addedDates.add(prevDate ?: "")
                        prevDate = date
                        lastDate = prevDate
                    }
                }

                // With a null chatKey no message items are added at all, so a page can hold only
                // Date items.
                chatKey?.let {
                    // The header is true only if the date still differs from lastDate here. After
                    // a separator was emitted above, lastDate already equals date, so the flag is
                    // false. It is true for the first message the source sees, while lastDate is
                    // still null.
                    val isNewDate = if (date != lastDate) {
                        lastDate = date
                        true
                    } else {
                        false
                    }
                    val item: ChatItemsForAdapter = when {
                        message.userId == currentUserId -> {
                            // INVITE_USERS, DELETE_USER and CHANGE_ACCESS rows become
                            // SystemMessage with their stored text left undecrypted; every other
                            // type from the current user becomes a decrypted MyMessage.
                            if (message.type != MessageType.INVITE_USERS.type &&
                                message.type != MessageType.DELETE_USER.type &&
                                message.type != MessageType.CHANGE_ACCESS.type
                            ) {
                                ChatItemsForAdapter.MyMessage(
                                    msg = if (message.msg.isNullOrEmpty()) "" else encryptionService.decryptAES(
                                        message.msg,
                                        it
                                    ),
                                    msgReplay = if (messageEntity.msgReplay.isEmpty()) "" else encryptionService.decryptAES(
                                        messageEntity.msgReplay,
                                        it
                                    ),
                                    createdAt = message.createdAt,
                                    deletedFromServer = message.deletedFromServer,
                                    chatListId = message.chatListId,
                                    nickname = message.nickname,
                                    nicknameReplay = messageEntity.nicknameReplay,
                                    forwardSenderId = messageEntity.forwardSenderId,
                                    updateAt = message.updateAt,
                                    messageId = message.messageId,
                                    id = message.id,
                                    targetId = message.targetId,
                                    avatar = message.avatar,
                                    avatarReplay = messageEntity.avatarReplay,
                                    file = ChatItemsForAdapter.FileMessage(
                                        id = messageEntity.fileId,
                                        fileName = if (messageEntity.fileName.isNullOrEmpty()) "" else encryptionService.decryptAES(
                                            messageEntity.fileName,
                                            it
                                        ),
                                        type = messageEntity.fileType,
                                        size = messageEntity.fileSize,
                                        createdAt = messageEntity.fileCreatedAt
                                    ),
                                    type = message.type,
                                    userId = message.userId,
                                    callTime = message.callTime,
                                    header = isNewDate
                                )
                            } else {
                                if (date != lastDate) {
                                    lastDate = date
                                }
                                // id and targetId are forced non-null; a null throws, and the
                                // catch below turns that into LoadResult.Error for the whole page.
                                ChatItemsForAdapter.SystemMessage(
                                    id = message.id!!,
                                    targetId = message.targetId!!,
                                    createdAt = message.createdAt,
                                    type = message.type,
                                    text = messageEntity.msg,
                                    textReplay = messageEntity.msgReplay
                                )
                            }
                        }
                        else -> {
                            // The same split for messages from anyone other than the current user,
                            // producing OtherMessage.
                            if (message.type != MessageType.INVITE_USERS.type &&
                                message.type != MessageType.DELETE_USER.type &&
                                message.type != MessageType.CHANGE_ACCESS.type
                            ) {
                                ChatItemsForAdapter.OtherMessage(
                                    msg = if (message.msg.isNullOrEmpty()) "" else encryptionService.decryptAES(
                                        message.msg,
                                        it
                                    ),
                                    msgReplay = if (messageEntity.msgReplay.isEmpty()) "" else encryptionService.decryptAES(
                                        messageEntity.msgReplay,
                                        it
                                    ),
                                    createdAt = message.createdAt,
                                    deletedFromServer = message.deletedFromServer,
                                    chatListId = message.chatListId,
                                    nickname = message.nickname,
                                    nicknameReplay = messageEntity.nicknameReplay,
                                    forwardSenderId = messageEntity.forwardSenderId,
                                    updateAt = message.updateAt,
                                    messageId = message.messageId,
                                    id = message.id,
                                    file = ChatItemsForAdapter.FileMessage(
                                        id = messageEntity.fileId,
                                        fileName = if (messageEntity.fileName.isNullOrEmpty()) "" else encryptionService.decryptAES(
                                            messageEntity.fileName,
                                            it
                                        ),
                                        type = messageEntity.fileType,
                                        size = messageEntity.fileSize,
                                        createdAt = messageEntity.fileCreatedAt
                                    ),
                                    targetId = message.targetId,
                                    avatar = message.avatar,
                                    avatarReplay = messageEntity.avatarReplay,
                                    type = message.type,
                                    userId = message.userId,
                                    callTime = message.callTime,
                                    header = isNewDate
                                )
                            } else {
                                if (date != lastDate) {
                                    lastDate = date
                                }
                                ChatItemsForAdapter.SystemMessage(
                                    id = message.id!!,
                                    targetId = message.targetId!!,
                                    createdAt = message.createdAt,
                                    type = message.type,
                                    text = messageEntity.msg,
                                    textReplay = messageEntity.msgReplay
                                )
                            }
                        }
                    }
                    list.add(item)
                }

            }
            // Closes the last group of the page. If the page already has a separator, the pending
            // date gets one too, unless lastDate was emitted before. For dates A, A, B this
            // appends Date(B) after b1, so after reversal the page reads Date(B), b1, Date(A), a2,
            // a1.
            if (list.any { it is ChatItemsForAdapter.Date }) {
                if (lastDate != null && !addedDates.contains(lastDate)) {
                    list.add(ChatItemsForAdapter.Date(prevDate ?: ""))
                    addedDates.add(lastDate.toString())
                }
            } else {
                // A page without any separator emits the pending date only when it holds fewer
                // than 20 items; otherwise the single-day run stays open for the next page.
                if (list.size < 20) {
                    if (lastDate != null && !addedDates.contains(lastDate)) {
                        list.add(ChatItemsForAdapter.Date(prevDate ?: ""))
                        addedDates.add(lastDate.toString())
                    }
                }
            }
            // The page then goes out with offset keys. prevKey is offset plus limit until a read
            // comes back empty, and nextKey is offset minus limit except at offset 0. For offset
            // 40 and limit 20 that gives 60 and 20.
            list.reverse()
            // Список перевёрнут: более старые сообщения подгружаются через prevKey
            LoadResult.Page(
                data = list,
                prevKey = if (messages.isEmpty()) null else offset + limit,
                nextKey = if (offset == 0) null else offset - limit
            )
        } catch (e: Exception) {
            // Any exception from the DAO read, decryption or a forced non-null becomes an error
            // result instead of propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * This picks the offset the anchor page was loaded from. For example, a page with prevKey 60
     * and nextKey 20 refreshes from 40.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatItemsForAdapter>): Int? {
        // Null when there is no anchor or no page near it; load then gets a null key and reads
        // from offset 0.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.let { page ->
                val next = page.nextKey ?: return@let 0
                page.prevKey?.let { (it + next) / 2 } ?: (next + state.config.pageSize)
            }
        }
    }
}
