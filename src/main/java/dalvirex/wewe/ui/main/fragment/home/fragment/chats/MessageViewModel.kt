/*
 * Runs one open chat. It holds the chat's AES key, sends text, edits, replies, forwards, deletes
 * and file uploads over the WebSocket client, and publishes paged, decrypted history through
 * chatItemsFlow. Socket events arrive through observer objects that the add methods register on
 * the listener. These observers update shared fields such as currentChatId, lastMessageId,
 * lastMessageRead and lastMessageReceived, and post LiveData on the main thread. Each successful
 * insert, update or delete of a message row restarts the paging collector through
 * refreshChatItems. The caller must set currentChatId and call setChatKey before sending or
 * paging: without chatKey, sendMessage does nothing and the paging flow is empty.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.SecretKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.SendFileDao
import dalvirex.wewe.data.db.entity.MessageItemEntity
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.data.network.manager.NetworkManager
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.network.model.chats.toUserDataItems
import dalvirex.wewe.data.network.model.chats.toUserNickEntities
import dalvirex.wewe.data.network.model.message.toNewMessage
import dalvirex.wewe.data.network.socet.Close
import dalvirex.wewe.data.network.socet.IsOnline
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.data.network.socet.PrintRequest
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.network.socet.WebSocketListener
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.data.useCase.userNick.UserNickUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ActionMsgType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageStatusType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.model.ForwardMsgModel
import dalvirex.wewe.utils.extension.onMain
import dalvirex.wewe.utils.extension.onMainWithDelay
import dalvirex.wewe.utils.helper.file.FileType
import dalvirex.wewe.utils.helper.getCurrentUtcTime

/**
 * Every register and unregister casts webSocketListener to the app's WebSocketListener with as?,
 * so if the injected OkHttp listener is some other subclass, observers are silently never
 * attached.
 */
class MessageViewModel(
    internal val messageUseCase: MessageUseCase,
    private val webSocketClient: WebSocketClient,
    private val webSocketListener: okhttp3.WebSocketListener,
    internal val encryptionService: EncryptionService,
    private val keyGeneratorService: KeyGeneratorService,
    internal val sessionRepository: MobileApiSessionRepository,
    internal val sendFileDao: SendFileDao,
    private val chatsUseCase: ChatsUseCase,
    private val userNickUseCase: UserNickUseCase,
    internal val networkManager: NetworkManager
) : ViewModel() {
    /**
     * Set only by getMessage and read only by getUsers. Socket sends, room joins and event filters
     * use currentChatId instead.
     */
    var chatListId: Int? = null
    /**
     * These fields hold the message picked for an action. sendMessage and deleteMessage read them,
     * and clearActionOnMsg resets all of them except actionMessageType.
     */
    var isEditMessage = false
    var isMyMsgAction: Boolean? = null
    var myMessage: ChatItemsForAdapter.MyMessage? = null
    var otherMessage: ChatItemsForAdapter.OtherMessage? = null
    var actionMessageType: ActionMsgType? = null
    /**
     * Set to true after every successful insert, update or delete of a message row; nothing in
     * this class sets it back to false.
     */
    var isNewMessage = false
    var sendFileCount = 0
    var sentFileCount = 1
    /**
     * Null until setChatKey succeeds. While it is null, encryptFile returns null, sendMessage does
     * nothing and getChatItemsFlow yields emptyFlow.
     */
    var chatKey: SecretKey? = null
    /**
     * The encrypted key string exactly as setChatKey received it, before RSA decryption.
     */
    var chatKeyString: String = ""
    /**
     * Taken from NewMessageCount.firstMessageId in setMessage; it stays -1 if no count was found.
     */
    var firstNewMsgId: Int = -1
    var chatsItem: ChatsItem? = null
    /**
     * Socket sends, joinRoom after a failure and the print and read-status filters all use this
     * id. It defaults to 0 until the caller assigns it.
     */
    var currentChatId: Int = 0
    /**
     * lastMessageRead and lastMessageReceived are first seeded from the stored message status in
     * getMessage, then moved forward by ReadChatMessage socket events from other users.
     */
    var lastMessageRead = -1
    var lastMessageReceived = -1
    val chatInfo = MutableLiveData<ChatsItem>()
    /**
     * Incremented before each upload, so lastMessageId + countSendFile gives each placeholder its
     * own id even when lastMessageId has not changed. For example, with lastMessageId 40 the first
     * upload gets 40 + 753 = 793 and the second gets 794.
     */
    private var countSendFile = 752
    /**
     * Holds the id of the last NewMessage seen on the socket; it is -1 before any arrives.
     */
    var lastMessageId = -1
    /**
     * The one active paging collector. refreshChatItems and updateChat cancel it before starting a
     * new one, so two collectors never write _chatItemsFlow at the same time.
     */
    private var chatItemsJob: Job? = null

    /**
     * Starts as PagingData.empty(), so the UI collects an empty list until the first refresh
     * emits.
     */
    internal val _chatItemsFlow = MutableStateFlow<PagingData<ChatItemsForAdapter>>(PagingData.empty())
    val chatItemsFlow: StateFlow<PagingData<ChatItemsForAdapter>> = _chatItemsFlow.asStateFlow()


    /**
     * lastMessageId is written before anything else, so uploads started after this event build
     * their local ids on the newest server id.
     */
    private val observeMessage = object : WebSocketEventObserver.NewMessageWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            if (data is NewMessage) {
                lastMessageId = data.id

                // Members are needed to resolve the nick. On the first message, members are fetched
                // first; if that fetch fails, the message is still stored.
                if (chatsUser.value?.data != null) {
                    setNewMessage(data)
                } else {
                    viewModelScope.launch {
                        // Load the chat members first so the message can be shown with a nick
                        runCatching { networkManager.getChatsUsers(currentChatId) }
                            .onSuccess { users ->
                                users?.let { updateChatsUsers(it) }
                            }
                        setNewMessage(data)
                    }

                }
            }
        }
    }

    val forwardFile: MutableLiveData<SendFileEntity> = MutableLiveData()
    /**
     * onMain moves the LiveData write to the main thread; payloads that are not Close are dropped.
     */
    private val observeEndCall = object : WebSocketEventObserver.EndCallWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            onMain {
                if (data is Close) {
                    denyCall.value = data
                }
            }
        }
    }
    val denyCall = MutableLiveData<Close>()
    /**
     * isFileExist and downloadFile are the outputs of processFile: one marks that a forwardable
     * file row exists, the other marks a running download.
     */
    val isFileExist = MutableLiveData<Boolean>()
    val downloadFile = MutableLiveData<Boolean>(false)
    private val observePrint = object : WebSocketEventObserver.PrintWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            if (data is PrintRequest) {
                if (data.chatListId == currentChatId) {
                    // Socket events arrive off the main thread, and LiveData.value must be set on
                    // main.
                    // An upload is reported on isDownload, any other activity on isPrint; an
                    // unknown sender shows as "user".
                    onMain(PrintEvent(data, this@MessageViewModel))
                }
            }
        }
    }

    /**
     * Any failure event, whatever its payload, rejoins the room of currentChatId.
     */
    private val observeFail = object : WebSocketEventObserver.FailWebSocketEventObserver() {
        override fun onEvent(data: Any?) {
            joinRoom(currentChatId)
        }
    }
    val socketError = MutableLiveData<Boolean>(false)

    val isOnline = MutableLiveData<Boolean>()
    val deleteFile = MutableLiveData<SendFileEntity>()
    /**
     * chatsUser holds the member list as last fetched. chatsUserForNick is the list that
     * getNickById searches, built from the nick cache in updateChatsUsers.
     */
    val chatsUser = MutableLiveData<ChatsUsers>()
    val chatsUserForNick = MutableLiveData<ChatsUsers>()
    val progress = MutableLiveData<Int>()
    /**
     * Holds a pair of local message id and progress. sendFile posts -1 as the progress before any
     * chunk is sent.
     */
    val progressForFile = MutableLiveData<Pair<Int, Int>>()
    val isPrint = MutableLiveData<Pair<Boolean, String>>()
    val isDownload = MutableLiveData<Pair<Boolean, String>>()
    val isFileSend = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Only read-status events for the open chat count, and the current user's own receipts are
     * ignored. READ moves lastMessageRead, RECEIVED moves lastMessageReceived, and any other type
     * changes neither but still posts the update flag.
     */
    private val observeMessageStatus = object : WebSocketEventObserver.ReadChatMessage() {
        override fun onEvent(data: Any?) {
            if (data is dalvirex.wewe.data.network.socet.ReadChatMessage && data.chatListId == currentChatId && data.userId != sessionRepository.getCurrentUser()
            ) {
                if (data.readabilityType == MessageStatusType.READ.type) {
                    lastMessageRead = data.messageId
                } else if (data.readabilityType == MessageStatusType.RECEIVED.type) {
                    lastMessageReceived = data.messageId
                }
                onMainWithDelay {
                    isMessageStatusUpdate.value = true
                }
            }
        }
    }
    val isMessageStatusUpdate = MutableLiveData<Boolean>()
    /**
     * Keeps a reference to the anonymous online observer so that onCleared can remove that same
     * instance.
     */
    private var observeOnlineChat: WebSocketEventObserver? = null

    /**
     * Called from init, so this observer is attached for the whole life of the view model without
     * any add call. It forwards online state only for the user whose id equals chatsItem's
     * friendId.
     */
    private fun addOnlineChatObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(
            object : WebSocketEventObserver.OnlineChatWebSocketEventObserver() {
                override fun onEvent(data: Any?) {
                    if (data is IsOnline) {
                        if (chatsItem?.friendId == data.userId) {
                            onMain {
                                isOnline.value = data.isOnline
                            }
                        }
                    }
                }
            }.also { observeOnlineChat = it }
        )
    }

    /**
     * Returns null when no chat key is loaded; otherwise the encryption service builds the
     * encrypted file from the stream.
     */
    fun encryptFile(inputStream: InputStream): File? {
        return chatKey?.let { encryptionService.encryptFile(inputStream, it) }
    }

    /**
     * A failed request posts nothing, and a response with null data posts null to chatInfo.
     */
    fun getSpecificChat(idChatFromPush: Int) {
        viewModelScope.launch {
            runCatching { chatsUseCase.getSpecificChat(chatListId = idChatFromPush) }
                .onSuccess {
                    chatInfo.value = it?.data
                }
        }

    }

    /**
     * Sets up an upload. The file name is encrypted, a placeholder FILE message row is stored
     * under a local id, a SendFileEntity row is stored, and then the chunk loop starts at chunk 0.
     * The caller's index travels along as fileFirstIndex.
     */
    fun sendFile(
        uri: Uri,
        fileName: String,
        fileType: String,
        fileSize: Long,
        fileChunks: List<ByteArray>,
        index: Int,
        isForward: Boolean,
        forwardSenderId: Int,
        file: File,
    ) {
        webSocketClient.download(currentChatId)
        // Without a chat key the plain file name is used for both the placeholder row and the file
        // row.
        val encryptedFileName =
            chatKey?.let { encryptionService.encryptAES(fileName, it) } ?: fileName
        var sendFile = SendFileEntity(
            currentChatId = currentChatId,
            fileName = encryptedFileName,
            fileType = fileType,
            uri = uri,
            ownerUserId = sessionRepository.getCurrentUser(),
            serverCode = sessionRepository.getServerCode(),
        )
        // Local id for the placeholder file message shown while the upload runs
        countSendFile++
        val localIdMsg = lastMessageId + countSendFile
        // This runs before any database work, so the UI can show the placeholder's progress state
        // at once.
        progressForFile.value = Pair(localIdMsg, -1)
        viewModelScope.launch {
            runCatching {
                // insertLastMessage only launches its own coroutine and returns, so this onSuccess
                // follows the launch, not the finished insert. The file row and the first chunk
                // can start before the placeholder is stored.
                insertLastMessage(
                    MessageItemEntity(
                        id = localIdMsg,
                        msg = "",
                        msgReplay = "",
                        createdAt = getCurrentUtcTime(),
                        chatListId = currentChatId,
                        messageId = localIdMsg,
                        type = MessageType.FILE.type,
                        userId = sessionRepository.getCurrentUser(),
                        fileName = encryptedFileName,
                        fileSize = fileSize,
                        ownerUserId = sessionRepository.getCurrentUser(),
                        serverCode = sessionRepository.getServerCode(),
                    )
                )
            }.onSuccess {
                // insertFile returns the new row id as a Long. That id is passed as copy's first
                // argument, as fileId, and as text as the chunk's local id. If the insert fails,
                // no chunk is sent.
                runCatching { sendFileDao.insertFile(sendFile) }
                    .onSuccess { fileId ->
                        sendFile = sendFile.copy(fileId.toInt())
                        sendChunk(
                            index = 0,
                            fileChunks,
                            encryptedFileName,
                            fileType,
                            fileSize,
                            fileId,
                            sendFile,
                            index,
                            localIdMsg,
                            fileId.toString(),
                            isForward,
                            forwardSenderId,
                            file,
                        )
                    }
            }
        }
    }


    /**
     * Returns at once. The step runs in viewModelScope, so an upload in progress is cancelled when
     * the view model is cleared.
     */
    internal fun sendChunk(
        index: Int,
        fileData: List<ByteArray>,
        fileName: String,
        fileType: String,
        fileSize: Long,
        fileId: Long,
        sentFile: SendFileEntity,
        fileFirstIndex: Int,
        localIdMsg: Int,
        localIdChunk: String,
        fwd: Boolean,
        forwardSenderId: Int,
        file: File,
    ) {
        // The upload itself, with the full resumable chunk request, is done by sendChunkStep.
        viewModelScope.launch {
            sendChunkStep(
                index,
                fileData,
                fileName,
                fileType,
                fileSize,
                fileId,
                sentFile,
                fileFirstIndex,
                localIdMsg,
                localIdChunk,
                fwd,
                forwardSenderId,
                file,
            )
        }
    }

    /**
     * Does nothing when the file is already gone, and ignores the boolean result of delete.
     */
    internal fun deleteTempFile(encryptedFile: File) {
        if (encryptedFile.exists()) {
            encryptedFile.delete()
        }
    }

    fun sendPrint() {
        webSocketClient.print(currentChatId)
    }

    /**
     * Wraps a plain string as a text/plain request body for a multipart field.
     */
    internal fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    internal fun createPartFromByteArray(
        encryptedData: ByteArray
    ): MultipartBody.Part {
        val requestFile = encryptedData.toRequestBody(
            "image/*".toMediaTypeOrNull(),
            0,
            encryptedData.size
        )
        return MultipartBody.Part.createFormData("file", "name", requestFile)
    }

    /**
     * Searches the whole list linearly, and the last member with a matching id wins. The result is
     * "user" when the list is null or no id matches; for example, id 7 with no member 7 gives
     * "user".
     */
    fun getNickById(userId: Int): String {
        var userNick = "user"
        chatsUserForNick.value?.data?.forEach {
            if (it.user.id == userId) {
                userNick = it.user.nickname
            }
        }
        return userNick
    }

    /**
     * Sets chatsUser.value directly, so it must run on the main thread; every caller here runs it
     * inside viewModelScope. The nick rows are stored first, then read back, and what is read back
     * becomes chatsUserForNick.
     */
    internal fun updateChatsUsers(newChatsUsers: ChatsUsers) {
        chatsUser.value = newChatsUsers

        viewModelScope.launch {
            runCatching {
                // Nick rows are keyed by the server code and the current user's id, and getUser
                // below reads them back with the same key.
                val userNickEntity = newChatsUsers.data.toUserNickEntities(
                    sessionRepository.getServerCode(),
                    sessionRepository.getCurrentUser()
                )
                userNickUseCase.insert(userNickEntity)
            }.onSuccess {
                // If either the insert or the read-back fails, chatsUserForNick keeps its old
                // value while chatsUser already holds the new members.
                runCatching {
                    userNickUseCase.getUser(
                        sessionRepository.getServerCode(),
                        sessionRepository.getCurrentUser()
                    )
                }.onSuccess { nickList ->
                    nickList?.let {
                        chatsUserForNick.value = ChatsUsers(nickList.toUserDataItems())
                    } ?: run {
                        // No cached nicks: merge the new members into the known ones
                        val currentUsers = chatsUser.value?.data?.toMutableList() ?: mutableListOf()
                        val existingUserIds = currentUsers.map { it.user.id }.toSet()
                        val uniqueNewUsers = newChatsUsers.data.filter { it.user.id !in existingUserIds }
                        currentUsers.addAll(uniqueNewUsers)
                        chatsUser.value = newChatsUsers
                        // The new response's status is preferred; the stored list's status is used
                        // only when the new one is null.
                        val status = newChatsUsers.status ?: chatsUser.value?.status
                        chatsUserForNick.value = ChatsUsers(currentUsers, status)
                    }

                }


            }
        }
    }

    internal fun setNewMessage(data: NewMessage) {
        // Each type is stored by handleNewMessage: updates replace the target row, deletes remove
        // it, replies and forwards keep the quoted fields.
        viewModelScope.launch {
            handleNewMessage(data)
        }
    }

    /**
     * On success it refreshes the paging flow for chatsItem's id, not currentChatId, and falls
     * back to chat 0 when chatsItem is null.
     */
    internal fun insertLastMessage(messageItemEntity: MessageItemEntity) {
        viewModelScope.launch {
            runCatching {
                messageUseCase.insertMessage(messageItemEntity)
            }.onSuccess {
                refreshChatItems(chatsItem?.id ?: 0)
                isNewMessage = true
            }
        }
    }

    /**
     * Same flow as insertLastMessage, with an update of an existing row instead of an insert.
     */
    internal fun updateMessage(messageItemEntity: MessageItemEntity) {
        viewModelScope.launch {
            runCatching {
                messageUseCase.updateMessage(messageItemEntity)
            }.onSuccess {
                refreshChatItems(chatsItem?.id ?: 0)
                isNewMessage = true
            }
        }
    }

    /**
     * The delete is limited to currentChatId, the current user and the server code. The
     * surrounding try only covers starting the coroutine, because failures inside it are caught by
     * runCatching.
     */
    internal fun deleteMessage(messageItemId: Int) {
        try {
            viewModelScope.launch {
                runCatching {
                    messageUseCase.deleteMessageById(
                        messageItemId,
                        currentChatId,
                        sessionRepository.getCurrentUser(),
                        sessionRepository.getServerCode()
                    )
                }.onSuccess {
                    refreshChatItems(chatsItem?.id ?: 0)
                    isNewMessage = true
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Posts only when a local file row exists and a chat key is loaded. The posted copy takes the
     * adapter's file name, or "" when that is null. A null file id is looked up as -1.
     */
    fun getFileForForward(file: ChatItemsForAdapter.FileMessage) {
        viewModelScope.launch {
            runCatching { sendFileDao.getFileById(file.id ?: -1) }
                .onSuccess { fileEntity ->
                    if (fileEntity != null && chatKey != null) {
                        forwardFile.value = fileEntity.copy(fileName = file.fileName ?: "")
                    }
                }
        }

    }

    /**
     * Prepares a forwarded file. If a local row already exists, it stops with isFileExist set.
     * Otherwise it downloads the encrypted body, decrypts it into filesDir under the forwarded
     * name, stores a SendFileEntity for it and reports success. downloadFile is true while this
     * runs.
     */
    fun processFile(file: ForwardMsgModel?, filesDir: File) {
        viewModelScope.launch {
            try {
                runCatching { sendFileDao.getFileById(file?.file?.id ?: -1) }
                    .onSuccess {
                        if (it != null) {
                            isFileExist.value = true
                            // The label returns from the whole coroutine, so the download below
                            // never starts for a file that is already stored.
                            return@launch
                        }
                        runCatching {
                            // The flag is set inside runCatching, before the request, so a thrown
                            // request reaches onFailure and clears it.
                            downloadFile.value = true
                            networkManager.downloadFile(file?.file?.id.toString())
                        }
                            .onFailure {
                                downloadFile.value = false
                            }
                            .onSuccess{
                                val body = it
                                if (body == null) {
                                    downloadFile.value = false
                                    return@launch
                                }
                                val secretKey = chatKey ?: return@launch
                                val encryptedInputStream = body.byteStream()
                                val decryptedFile =
                                    File(filesDir, file?.file?.fileName.toString())
                                // Rejects names that resolve outside filesDir. For example, "../x"
                                // resolves to filesDir's parent, and nothing is written.
                                if (!isInsideDir(decryptedFile, filesDir)) {
                                    downloadFile.value = false
                                    return@launch
                                }
                                // use closes the output stream even if decryption throws.
                                // Exceptions from here propagate to the outer catch, which only
                                // prints them.
                                FileOutputStream(decryptedFile).use { outputStream ->
                                    encryptionService.decryptFileStream(
                                        encryptedInputStream,
                                        outputStream,
                                        secretKey
                                    )
                                }
                                // This local value shadows the forwardFile LiveData field. It
                                // records the server id, the plain name and a file Uri for the
                                // decrypted copy.
                                val forwardFile = SendFileEntity(
                                    serverId = file?.file?.id ?: 0,
                                    currentChatId = currentChatId,
                                    fileName = file?.file?.fileName ?: "",
                                    fileType = file?.file?.type ?: FileType.OTHER.type,
                                    uri = Uri.fromFile(decryptedFile),
                                    ownerUserId = sessionRepository.getCurrentUser(),
                                    serverCode = sessionRepository.getServerCode(),
                                )
                                runCatching { sendFileDao.insertFile(forwardFile) }
                                    .onSuccess {
                                        downloadFile.value = false
                                        isFileExist.value = true
                                    }

                            }
                    }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Both paths are made canonical, and the directory is given exactly one trailing separator.
     * This way a sibling such as /data/files2/a does not pass the check for /data/files.
     */
    private fun isInsideDir(target: File, dir: File): Boolean {
        val dirPath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return target.canonicalPath.startsWith(dirPath)
    }

    /**
     * The private key string is loaded from the session and turned into a private key. That key
     * RSA-decrypts the chat key string, and the result becomes the AES chatKey. Nothing is caught
     * here, so a bad key string throws to the caller, and chatKeyString is already overwritten by
     * then.
     */
    fun setChatKey(key: String) {
        chatKeyString = key
        this@MessageViewModel.chatKey = keyGeneratorService.stringToAes(
            encryptionService.decryptStringWithPrivateKey(
                chatKeyString,
                keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())
            )
        )
    }

    /**
     * Loads in this order: message status, chat members, read and received marks, unread count,
     * then paging. If fetching the status or the members fails, it falls back to getMsgCount,
     * which skips straight to the count. If the count fails on the main path, nothing is paged.
     */
    fun getMessage(chatListId: Int) {
        this.chatListId = chatListId

        viewModelScope.launch {
            runCatching { messageUseCase.getMessageStatus(chatListId) }
                .onFailure {
                    getMsgCount(chatListId)
                }
                .onSuccess { messageStatus ->
                    runCatching { networkManager.getChatsUsers(chatListId) }
                        .onFailure {
                            getMsgCount(chatListId)
                        }
                        .onSuccess { users ->
                            users?.let { updateChatsUsers(it) }

                            runCatching {
                                // Only the first status row is used; an empty or null list leaves
                                // both marks unchanged.
                                messageStatus?.data?.firstOrNull()?.let { status ->
                                    lastMessageRead = status.lastMessageRead
                                    lastMessageReceived = status.lastMessageReceived
                                }
                                messageUseCase.getMessageCount(
                                    chatListId
                                )
                            }
                                .onSuccess { messageCount ->
                                    setMessage(messageCount, chatListId)
                                }
                        }
                }

        }
    }

    /**
     * Does nothing when getMessage has not yet set chatListId, because the let yields null and no
     * users are posted.
     */
    fun getUsers() {
        viewModelScope.launch {
            runCatching {
                chatListId?.let {
                    networkManager.getChatsUsers(it)
                }
            }
                .onSuccess { users ->
                    users?.let { updateChatsUsers(it) }
                }
        }
    }

    /**
     * The fallback path used by getMessage: it loads the unread count and pages without refreshing
     * members or read marks.
     */
    private suspend fun MessageViewModel.getMsgCount(chatListId: Int) {
        runCatching {
            messageUseCase.getMessageCount(
                chatListId
            )
        }
            .onSuccess { messageCount ->
                setMessage(messageCount, chatListId)
            }
    }

    /**
     * When a count exists, firstNewMsgId is set first, so the first page can see it. Then
     * deleteByChatListId runs after the refresh has started, and its failure is ignored. With no
     * count, it only refreshes.
     */
    private suspend fun setMessage(messageCount: NewMessageCount?, chatListId: Int) {
        if (messageCount != null) {
            firstNewMsgId = messageCount.firstMessageId
            refreshChatItems(chatListId)
            runCatching { messageUseCase.deleteByChatListId(chatListId) }
        } else {
            refreshChatItems(chatListId)
        }
    }

    /**
     * Every fetched message goes through setNewMessage. When members are not loaded yet, each
     * message fetches the members itself before it is stored. The final refresh pages chatListId
     * directly.
     */
    fun getNewMessage(chatListId: Int) {
        viewModelScope.launch {
            runCatching { messageUseCase.getMessage(chatListId) }.onSuccess {
                it?.data?.forEach { messageItem ->
                    if (chatsUser.value?.data != null) {
                        setNewMessage(messageItem.toNewMessage())
                    } else {
                        viewModelScope.launch {
                            runCatching { networkManager.getChatsUsers(chatListId) }
                                .onSuccess { users ->
                                    users?.let { updateChatsUsers(it) }
                                }
                            setNewMessage(messageItem.toNewMessage())

                        }
                    }

                }

                refreshChatItems(chatListId)
            }
        }
    }

    /**
     * This overload takes a chat id. It loads the whole chat list and replays the newMessages of
     * the chat whose id matches; if none matches, it only refreshes.
     */
    fun updateMessage(chatListId: Int) {
        viewModelScope.launch {
            runCatching { chatsUseCase.getChats() }
                .onSuccess {
                    it?.data?.firstOrNull { it.id == chatListId }?.newMessages?.forEach {
                        if (chatsUser.value?.data != null) {
                            setNewMessage(it.toNewMessage())
                        } else {
                            viewModelScope.launch {
                                runCatching { networkManager.getChatsUsers(chatListId) }
                                    .onSuccess { users ->
                                        users?.let { updateChatsUsers(it) }
                                    }
                                setNewMessage(it.toNewMessage())
                            }
                        }
                    }
                    refreshChatItems(chatListId)
                }
        }
    }

    /**
     * Same as updateMessage(chatListId), except that invite, remove-user and access-change entries
     * are skipped.
     */
    fun getNewGroupMessage(chatListId: Int) {
        viewModelScope.launch {
            runCatching { chatsUseCase.getChats() }
                .onSuccess {
                    it?.data?.firstOrNull { it.id == chatListId }?.newMessages?.forEach {
                        // Membership and access changes are not shown as new messages
                        if (it.type != MessageType.INVITE_USERS.type && it.type != MessageType.DELETE_USER.type && it.type != MessageType.CHANGE_ACCESS.type
                        ) {
                            if (chatsUser.value?.data != null) {
                                setNewMessage(it.toNewMessage())
                            } else {
                                viewModelScope.launch {
                                    runCatching { networkManager.getChatsUsers(chatListId) }
                                        .onSuccess { users ->
                                            users?.let { updateChatsUsers(it) }
                                        }
                                    setNewMessage(it.toNewMessage())
                                }
                            }
                        }

                    }
                    refreshChatItems(chatListId)
                }
        }
    }

    /**
     * Each call replaces the previous collector; collectLatest drops an old page set as soon as a
     * new one is emitted. Messages are decrypted with the chat key current at call time.
     */
    private fun refreshChatItems(chatListId: Int) {
        // The old collector is cancelled first, so its collectLatest can no longer overwrite the
        // new chat's pages.
        chatItemsJob?.cancel()
        chatItemsJob = viewModelScope.launch {
            getChatItemsFlow(chatListId)
                .collectLatest { pagingData ->
                    _chatItemsFlow.value = pagingData
                }
        }
    }

    /**
     * Same as refreshChatItems, but it always pages currentChatId.
     */
    fun updateChat() {
        chatItemsJob?.cancel()
        chatItemsJob = viewModelScope.launch {
            getChatItemsFlow(currentChatId)
                .collectLatest { pagingData ->
                    _chatItemsFlow.value = pagingData
                }
        }
    }

    /**
     * cachedIn keeps loaded pages across collectors inside this view model's scope. With no chat key
     * loaded there is nothing to page.
     */
    private fun getChatItemsFlow(chatListId: Int): Flow<PagingData<ChatItemsForAdapter>> =
        chatKey?.let { messageUseCase.getMessages(chatListId, it) }
            ?.cachedIn(viewModelScope) ?: emptyFlow()


    /**
     * Forwards to another chat using that chat's own encrypted key. The key is decrypted with the
     * private key here, and the view model's chatKey is left untouched. The forwarded text goes
     * first, then the optional extra text, both encrypted with the same key.
     */
    fun forwardMessage(
        message: String,
        chatListId: Int,
        forwardSenderId: Int,
        chatKey: String,
        msg: String,
    ) {
        val key = keyGeneratorService.stringToAes(
            encryptionService.decryptStringWithPrivateKey(
                chatKey,
                keyGeneratorService.stringToPrivateKey(sessionRepository.loadKey().private_())
            )
        )
        webSocketClient.forwardMessage(
            chatListId,
            encryptionService.encryptAES(message, key),
            forwardSenderId,
            MessageType.FORWARD_USER_TEXT
        )
        if (msg.isNotEmpty()) {
            webSocketClient.sendMessage(chatListId, encryptionService.encryptAES(msg, key))
        }
    }

    /**
     * Does nothing without a chat key. In edit mode the action type picks the request. Outside
     * edit mode the text is sent as a new message, and the action fields are left unchanged.
     */
    fun sendMessage(message: String) {
        chatKey?.let { key ->
            if (isEditMessage) {
                // Any action type other than EDIT or REPLAY sends nothing, but the action state is
                // still cleared afterwards.
                when (actionMessageType) {
                    ActionMsgType.EDIT -> {
                        myMessage?.let { msg ->
                            webSocketClient.editMessage(
                                currentChatId,
                                message = encryptionService.encryptAES(
                                    message,
                                    key
                                ),
                                messageId = msg.id,
                                MessageType.UPDATED
                            )
                        }
                    }

                    // A reply is sent through editMessage with type REPLY, carrying the id of the
                    // quoted message. When isMyMsgAction is false or null, otherMessage is quoted.
                    ActionMsgType.REPLAY -> {
                        if (isMyMsgAction == true) {
                            myMessage?.let { msg ->
                                webSocketClient.editMessage(
                                    currentChatId,
                                    message = encryptionService.encryptAES(
                                        message,
                                        key
                                    ),
                                    messageId = msg.id,
                                    MessageType.REPLY
                                )
                            }
                        } else {
                            otherMessage?.let {
                                webSocketClient.editMessage(
                                    currentChatId,
                                    message = encryptionService.encryptAES(
                                        message,
                                        key
                                    ),
                                    messageId = it.id,
                                    MessageType.REPLY
                                )
                            }
                        }
                    }

                    else -> {}
                }
                clearActionOnMsg()
            } else {
                webSocketClient.sendMessage(
                    currentChatId,
                    message = encryptionService.encryptAES(message, key)
                )
            }
        }
    }

    /**
     * localIdMsg goes to the server with the file message so the reply can be matched to the
     * placeholder row.
     */
    internal fun sendMessageWithFile(fileId: Int, localIdMsg: String) {
        webSocketClient.sendFileMessage(currentChatId, fileId, localIdMsg)
    }

    internal fun sendForwardMessageWithFile(fileId: Int, localIdMsg: String, forwardSenderId: Int) {
        webSocketClient.sendForwardFileMessage(
            currentChatId,
            fileId,
            forwardSenderId,
            localIdMsg,
            MessageType.FORWARD_USER_FILE
        )
    }

    /**
     * The socket delete is sent at once and does not wait for the local file cleanup. A null
     * isMyMsgAction takes the otherMessage branch. In the own branch, the file row is deleted
     * before deleteFile is posted; in the other branch it is posted first.
     */
    fun deleteMessage() {
        if (isMyMsgAction == true) {
            myMessage?.let {
                if (it.type == MessageType.FILE.type) {
                    viewModelScope.launch {
                        runCatching {
                            // A missing file id is looked up and deleted as -1.
                            sendFileDao.getFileById(it.file?.id ?: -1)
                        }
                            .onSuccess { file ->
                                sendFileDao.deleteUserFileById(
                                    sessionRepository.getCurrentUser(),
                                    sessionRepository.getServerCode(),
                                    it.file?.id ?: -1
                                )
                                deleteFile.value = file
                            }
                    }
                }
                webSocketClient.deleteMessage(currentChatId, it.id)
            }

        } else {
            otherMessage?.let {
                if (it.type == MessageType.FILE.type) {
                    viewModelScope.launch {
                        runCatching {
                            sendFileDao.getFileById(it.file?.id ?: -1)
                        }
                            .onSuccess { file ->
                                deleteFile.value = file
                                sendFileDao.deleteUserFileById(
                                    sessionRepository.getCurrentUser(),
                                    sessionRepository.getServerCode(),
                                    it.file?.id ?: -1
                                )
                            }
                    }
                }
                webSocketClient.deleteMessage(currentChatId, it.id)
            }

        }
        // Runs even when nothing was selected, so any half-set action state is dropped.
        clearActionOnMsg()
    }

    fun readMessage(chatListId: Int, messageId: Int, readType: Int) {
        webSocketClient.readMessage(chatListId, messageId, readType)
    }

    fun joinRoom(chatListId: Int) {
        webSocketClient.joinRoom(chatListId)
    }

    fun leaveRoom(chatListId: Int) {
        webSocketClient.leaveRoom(chatListId)
    }

    /**
     * Only the online observer is attached at construction; every other observer needs its add
     * method.
     */
    init {
        addOnlineChatObserver()
    }

    fun addEndCallObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(observeEndCall)
    }

    fun addMessageObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(observeMessage)
    }

    fun addPrintObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(observePrint)
    }

    fun addFailObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(observeFail)
    }

    fun addMessageStatusObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.addObserver(observeMessageStatus)
    }

    fun removeObserverMessageObserveWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.removeObserver(observeMessage)
    }

    fun removeObserverPrintWebSocketEventObserver() {
        (webSocketListener as? WebSocketListener)?.removeObserver(observePrint)
    }

    /**
     * Removes the fail, read-status, end-call and online observers. observeMessage and
     * observePrint are removed only through their own remove methods.
     */
    override fun onCleared() {
        (webSocketListener as? WebSocketListener)?.removeObserver(observeFail)
        (webSocketListener as? WebSocketListener)?.removeObserver(observeMessageStatus)
        (webSocketListener as? WebSocketListener)?.removeObserver(observeEndCall)
        observeOnlineChat?.let { (webSocketListener as? WebSocketListener)?.removeObserver(it) }
        super.onCleared()
    }

    /**
     * actionMessageType is kept, so it still holds the last action until it is assigned again.
     */
    fun clearActionOnMsg() {
        myMessage = null
        otherMessage = null
        isEditMessage = false
        isMyMsgAction = null
    }
}
