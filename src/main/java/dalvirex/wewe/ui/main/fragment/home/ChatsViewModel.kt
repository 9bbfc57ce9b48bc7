/*
 * Drives the chat list screen. It listens to socket events, refreshes the chat list from the
 * server and stores incoming messages locally. The init block registers observers on the app's
 * socket listener for search results, chat creation, online status and chat deletion; the
 * new-message observer is registered only when addMessageObserveWebSocketEventObserver is called.
 * Most events either publish into the LiveData fields or call getAllChats, which runs a throttled
 * refresh: it loads nicknames and chats, saves them, prunes local chats, stores each chat's new
 * messages by type, acknowledges them and publishes counts. createChat shares one AES key between
 * both users by encrypting it under each user's public key.
 */
package dalvirex.wewe.ui.main.fragment.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.WebSocketListener
import dalvirex.wewe.data.crypto.rsa.EncryptionService
import dalvirex.wewe.data.crypto.rsa.KeyGeneratorService
import dalvirex.wewe.data.db.dao.MessageDao
import dalvirex.wewe.data.db.entity.NewMessageCount
import dalvirex.wewe.data.db.entity.toChatListEntityList
import dalvirex.wewe.data.db.entity.toChatsItemList
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.session.PushTokenUpdate
import dalvirex.wewe.data.network.model.user.toUserEntity
import dalvirex.wewe.data.network.socet.IsOnline
import dalvirex.wewe.data.network.socet.NewChatResponse
import dalvirex.wewe.data.network.socet.NewMessage
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.data.network.socet.WebSocketEventObserver
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.chats.ChatsUseCase
import dalvirex.wewe.data.useCase.message.MessageUseCase
import dalvirex.wewe.data.useCase.sessions.ActiveSessionsUseCase
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.data.useCase.userNick.UserNickUseCase
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatStatus
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.model.ChangeMessageStatus
import dalvirex.wewe.ui.main.fragment.home.model.DetailsItem
import dalvirex.wewe.utils.helper.MessageParseHelper
import javax.crypto.SecretKey

/**
 * Keeps per-screen state (throttle timestamp, last encrypted own key) alongside LiveData outputs;
 * the current user, server code and open chat id are read from sessionRepository on each use.
 */
class ChatsViewModel(
    internal val messageUseCase: MessageUseCase,
    private val messageDao: MessageDao,
    private val chatsUseCase: ChatsUseCase,
    internal val encryptionService: EncryptionService,
    internal val keyGeneratorService: KeyGeneratorService,
    private val webSocketClient: WebSocketClient,
    internal val sessionRepository: MobileApiSessionRepository,
    private val userUseCase: UserUseCase,
    private val userNickUseCase: UserNickUseCase,
    private val webSocketListener: WebSocketListener,
    private val activeSessionsUseCase: ActiveSessionsUseCase
) : ViewModel() {

    /**
     * Time in milliseconds of the last refresh getAllChats accepted; starting at 0 lets the first
     * call through.
     */
    private var lastUpdate: Long = 0


    /**
     * Published by getAllChats and re-published by the online-status observer, which changes the
     * items of the current list in place.
     */
    val chatsList = MutableLiveData<List<ChatsItem>>()
    val chatFromPush = MutableLiveData<ChatsItem>()
    /**
     * Starts as an empty string and becomes null if the session has no server info.
     */
    val serverName = MutableLiveData("")
    val searchUserList = MutableLiveData<List<SearchUserResponse>>()
    val chatCreated = MutableLiveData<ChatsItem>()
    val errorKey = MutableLiveData<Boolean>()

    /**
     * Holds the AES chat key encrypted with the current user's public key, overwritten by each
     * successful createChat.
     */
    internal var userKey = ""


    /**
     * Observers are registered once per ViewModel instance here; the message observer is not, so
     * the screen must call addMessageObserveWebSocketEventObserver itself.
     */
    init {
        addSearchObserver()
        addCreateChatObserver()
        addOnlineChatObserver()
        addDeleteChatObserver()
        setServerName()
    }

    private fun setServerName() {
        val serverInfo = sessionRepository.getServerInfo()
        serverName.value = serverInfo?.name
    }

    private fun addSearchObserver() {
        // Registration happens only when the injected listener is the app's own WebSocketListener
        // subtype; with any other listener no search results ever arrive.
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            (webSocketListener as dalvirex.wewe.data.network.socet.WebSocketListener).addObserver(object :
                    WebSocketEventObserver.SearchUserWebSocketEventObserver() {
                    override fun onEvent(data: Any?) {
                        // Payloads that are not lists are ignored, and list elements that are not
                        // SearchUserResponse are dropped by mapNotNull.
                        if (data is List<*>) {
                            val searchUserResponses = data.mapNotNull { element ->
                                (element as? SearchUserResponse)
                            }
                            // The socket event may arrive off the main thread, so publishing is
                            // switched to Dispatchers.Main.
                            viewModelScope.launch(Dispatchers.Main) {
                                setSearchUsers(searchUserResponses)
                            }
                        }
                    }
                })
        }
    }

    private fun addCreateChatObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            (webSocketListener as dalvirex.wewe.data.network.socet.WebSocketListener).addObserver(object :
                    WebSocketEventObserver.CreateChatWebSocketEventObserver() {
                    override fun onEvent(data: Any?) {
                        if (data is NewChatResponse) {
                            // A chat this user created is handled directly from the event; a chat
                            // created by someone else only triggers a full refresh so it appears
                            // in the list.
                            if (data.creatorId == sessionRepository.getCurrentUser()) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    handleCreateChatEvent(data)
                                }
                            } else {
                                getAllChats()
                            }
                        }
                    }
                })
        }
    }

    private fun addDeleteChatObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            (webSocketListener as dalvirex.wewe.data.network.socet.WebSocketListener).addObserver(object :
                    WebSocketEventObserver.DeleteChatEventObserver() {
                    override fun onEvent(data: Any?) {
                        // Any delete event triggers a refresh whatever its payload, and the
                        // refresh then prunes the local copy.
                        getAllChats()
                    }
                })
        }
    }

    private fun addOnlineChatObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            (webSocketListener as dalvirex.wewe.data.network.socet.WebSocketListener).addObserver(object :
                    WebSocketEventObserver.OnlineChatWebSocketEventObserver() {
                    override fun onEvent(data: Any?) {
                        if (data is IsOnline) {
                            // The current list items are changed in place and the same list is
                            // passed on; if no list was published yet, null is passed.
                            val list = chatsList.value
                            list?.forEach {
                                if (it.friendId == data.userId) {
                                    it.isOnline = data.isOnline
                                }
                            }
                            viewModelScope.launch(Dispatchers.Main) {
                                setOnlineChats(list)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Held in a field so one instance is registered. A message sent by the current user refreshes
     * the list only for ORDINARY and FORWARD_USER_TEXT types and other own types are ignored,
     * while any message from another user always refreshes.
     */
    private val observeMessage = object : WebSocketEventObserver.NewMessageAllWebSocketEventObserver() {
            override fun onEvent(data: Any?) {
                if (data is NewMessage) {
                    if (data.userId == sessionRepository.getCurrentUser()) {
                        when (data.type) {
                            MessageType.ORDINARY.type -> {
                                viewModelScope.launch {
                                    getAllChats()
                                }
                            }

                            MessageType.FORWARD_USER_TEXT.type -> {
                                viewModelScope.launch {
                                    getAllChats()
                                }
                            }
                        }
                    } else {
                        getAllChats()
                    }
                }
            }
        }

    fun addMessageObserveWebSocketEventObserver() {
        if (webSocketListener is dalvirex.wewe.data.network.socet.WebSocketListener) {
            (webSocketListener as dalvirex.wewe.data.network.socet.WebSocketListener).addObserver(
                observeMessage
            )
        }
    }

    /**
     * Failures of the push token update are swallowed, so callers get no error signal.
     */
    fun updatePushToken(pushToken:String){
        viewModelScope.launch{
            kotlin.runCatching {
                activeSessionsUseCase.updatePushToken(PushTokenUpdate(pushToken = pushToken))
            }
        }
    }


    fun getAllChats() {
        // Refresh at most once every 2.5 seconds
        if (System.currentTimeMillis() - lastUpdate > 2500) {
            // The timestamp is set before the coroutine runs, so a refresh that fails still blocks
            // the next one. For example, with lastUpdate at 10000 a call at 12000 (diff 2000) is
            // dropped and a call at 12600 (diff 2600) runs; dropped calls are not retried later.
            lastUpdate = System.currentTimeMillis();
            viewModelScope.launch {
                val resultNicknamesList = runCatching {
                    userNickUseCase.getUser(
                        serverCode = sessionRepository.getServerCode(),
                        userOwner = sessionRepository.getCurrentUser()
                    )
                }

                // A failed nickname lookup aborts the whole refresh; a successful null result only
                // disables the nickname fallback below.
                if (resultNicknamesList.isFailure) return@launch
                val nicknamesList = resultNicknamesList.getOrNull()

                val resultChats = runCatching { chatsUseCase.getChats() }
                // If the server chat list cannot be fetched, the locally stored chats are shown
                // instead and no message processing or status update happens.
                if (resultChats.isFailure) {
                    runCatching { chatsUseCase.getAllChats() }
                        .onSuccess { chatsList.value = it.toChatsItemList() }
                    return@launch
                }
                // A response without data ends the refresh and leaves chatsList as it was.
                val listChat = resultChats.getOrNull()?.data ?: return@launch

                val resultInsert = runCatching { chatsUseCase.insertAllChats(listChat.toChatListEntityList(sessionRepository.getCurrentUser())) }
                // Pruning runs only after the server chats were saved, and it runs in its own
                // coroutine that this refresh does not wait for.
                if (resultInsert.isSuccess) synchroLocalChat(listChat)

                var userNickname: String?
                val listMessageStatus = mutableListOf<DetailsItem>()
                listChat.forEach { chat ->
                    if (chat.id != sessionRepository.getCurrentChatId() && chat.newMessages.isNotEmpty()) {
                        // Counts are upserted before the messages are stored, using the full
                        // newMessages list of this chat.
                        updateNewMsgCount(chat)
                        chat.newMessages.forEach { message ->
                            when (message.type) {
                                MessageType.FILE.type, MessageType.ORDINARY.type, MessageType.REJECTED.type -> {
                                    // When the message carries no nickname, the nickname list is
                                    // scanned by userId; if several entries match, the last one
                                    // wins, and with no match the nickname stays empty or null.
                                    userNickname = message.nickname
                                    if (userNickname.isNullOrEmpty() && !nicknamesList.isNullOrEmpty()) {
                                        nicknamesList.forEach {
                                            if (it.id == message.userId) {
                                                userNickname = it.nickname
                                            }
                                        }
                                    }
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemToEntity(
                                            message.copy(nickname = userNickname),
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }

                                MessageType.INVITE_USERS.type -> {
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemAddedToEntity(
                                            message,
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }

                                MessageType.DELETE_USER.type, MessageType.CHANGE_ACCESS.type -> {
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemEditToEntity(
                                            message,
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }

                                // Forwarded messages are stored with the original sender's name
                                // passed separately instead of the nickname fallback.
                                MessageType.FORWARD_USER_TEXT.type, MessageType.FORWARD_USER_FILE.type -> {
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemToEntity(
                                            message,
                                            message.forwardSenderName,
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }

                                MessageType.REPLY.type -> {
                                    // Replies are not inserted here; each is handed to
                                    // updateMessageFromServer on a new coroutine posted 100 ms
                                    // later on the main looper, so it runs outside this loop.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        viewModelScope.launch {
                                            updateMessageFromServer(message, chat)
                                        }
                                    }, 100)
                                }

                                MessageType.UPDATED.type -> {
                                    userNickname = message.nickname
                                    if (userNickname.isNullOrEmpty() && !nicknamesList.isNullOrEmpty()) {
                                        nicknamesList.forEach {
                                            if (it.id == message.userId) {
                                                userNickname = it.nickname
                                            }
                                        }
                                    }
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemToEntity(
                                            message.copy(nickname = userNickname),
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }

                                // A deletion notice removes the message it targets rather than
                                // being stored itself.
                                MessageType.DELETED.type -> {
                                    messageUseCase.deleteMessageById(
                                        messageId = message.targetId,
                                        chatListId = message.chatListId,
                                        userId = sessionRepository.getCurrentUser(),
                                        serverCode = sessionRepository.getServerCode()
                                    )
                                }

                                else -> {
                                    // Any type not matched above is stored like an ordinary
                                    // message, with the same nickname fallback.
                                    userNickname = message.nickname
                                    if (userNickname.isNullOrEmpty() && !nicknamesList.isNullOrEmpty()) {
                                        nicknamesList.forEach {
                                            if (it.id == message.userId) {
                                                userNickname = it.nickname
                                            }
                                        }
                                    }
                                    messageUseCase.insertMessage(
                                        MessageParseHelper.mapMessageItemToEntity(
                                            message.copy(nickname = userNickname),
                                            sessionRepository.getCurrentUser(),
                                            sessionRepository.getServerCode()
                                        )
                                    )
                                }
                            }
                        }
                        // One acknowledgement per processed chat, pointing at its last new
                        // message; a chat without an id is sent as -1.
                        listMessageStatus.add(
                            DetailsItem(
                                chatListId = chat.id ?: -1,
                                messageId = chat.newMessages.last().id
                            )
                        )
                    }
                }
                // All acknowledgements go in a single request, and a failure is ignored without
                // retry.
                if (listMessageStatus.isNotEmpty()) {
                    runCatching {
                        messageUseCase.changeMessageStatus(ChangeMessageStatus(details = listMessageStatus))
                    }
                }
                // If the count query fails, chatsList is not updated at all by this refresh.
                runCatching {
                    messageUseCase.getAllMessageCounts()
                }.onSuccess { allMessageCounts ->
                    if (!allMessageCounts.isNullOrEmpty() && listChat.isNotEmpty()) {
                        // Counts are matched by chat id. For example, stored counts {5: 3} with
                        // server chats 5 and 7 give chat 5 a copy with count 3, while chat 7 keeps
                        // the value it came with.
                        chatsList.value = updateChatsItemWithNewMessageCount(listChat, allMessageCounts)
                    } else if (listChat.isNotEmpty()) {
                        // With no stored counts every chat is shown with zero new messages, set on
                        // the server items in place.
                        listChat.forEach { it.countNewMessage = 0 }
                        chatsList.value = listChat
                    } else {
                        chatsList.value = listOf()
                    }
                }

            }
        }
    }


    /**
     * A local chat is kept only if the server still lists its id and it is not an excluded group.
     * For example, local chats 1 (private), 2 (group, excluded) and 3 (private) with server ids
     * {1, 2} mark 2 and 3 for removal.
     */
    private fun synchroLocalChat(listServerChat: List<ChatsItem>?) {
        viewModelScope.launch {
            val listLocalChat =
                runCatching { chatsUseCase.getAllChats() }.getOrNull() ?: return@launch
            val serverChatIds =
                listServerChat?.map { it.id }?.toSet() ?: emptySet()

            val chatsToDelete = listLocalChat.filterNot { item ->
                item.id in serverChatIds &&
                        (item.type != ChatType.GROUP.type ||
                                item.status != ChatStatus.EXCLUDED.type)
            }

            // Each removal runs in its own runCatching, so one failure does not stop the others;
            // items without an id are skipped.
            chatsToDelete.forEach { item ->
                runCatching {
                    item.id?.let { chatId ->
                        if (item.type == ChatType.GROUP.type) {
                            // An excluded group loses only its messages and its chat row is kept;
                            // a group missing from the server list but not excluded is left
                            // untouched.
                            if (item.status == ChatStatus.EXCLUDED.type)
                                messageDao.deleteMessageByChatId(
                                    chatListId = chatId,
                                    userId = sessionRepository.getCurrentUser(),
                                    serverCode = sessionRepository.getServerCode()
                                )
                        } else {
                            // Non-group chats lose both their messages and their chat row.
                            messageDao.deleteMessageByChatId(
                                chatListId = chatId,
                                userId = sessionRepository.getCurrentUser(),
                                serverCode = sessionRepository.getServerCode()
                            )
                            chatsUseCase.deleteChat(id = chatId)
                        }
                    }
                }
            }
        }
    }

    fun deleteChat(chatId: Int) {
        // The server is told first, then the chat row and its messages are removed locally in that
        // order.
        webSocketClient.deleteChat(chatId)
        viewModelScope.launch {
            chatsUseCase.deleteChat(id = chatId)
            messageDao.deleteMessageByChatId(
                chatListId = chatId,
                userId = sessionRepository.getCurrentUser(),
                serverCode = sessionRepository.getServerCode()
            )
        }
    }


    /**
     * Counts only user-visible message types (ORDINARY, FORWARD_USER_TEXT, FORWARD_USER_FILE,
     * FILE, REPLY), but firstMessageId comes from the first new message of any type. For example,
     * [ORDINARY id 10, UPDATED id 11, FILE id 12] gives firstMessageId 10 and count 2. newMessages
     * must be non-empty, which getAllChats checks, or first() throws.
     */
    private suspend fun updateNewMsgCount(chat: ChatsItem) {
        val newMessages = chat.newMessages.filter {
            it.type == MessageType.ORDINARY.type ||
                    it.type == MessageType.FORWARD_USER_TEXT.type ||
                    it.type == MessageType.FORWARD_USER_FILE.type ||
                    it.type == MessageType.FILE.type ||
                    it.type == MessageType.REPLY.type
        }
        messageUseCase.upsert(
            NewMessageCount(
                chatListId = chat.id ?: -1,
                firstMessageId = chat.newMessages.first().id,
                count = newMessages.size
            )
        )
    }

    private fun updateChatsItemWithNewMessageCount(
        chatsItems: List<ChatsItem>,
        newMessageCounts: List<NewMessageCount>
    ): List<ChatsItem> {
        // If two counts share a chat id, associateBy keeps the last one.
        val newMessageCountMap = newMessageCounts.associateBy { it.chatListId }

        // Matching chats are copied with the stored count; chats without an entry are returned
        // unchanged.
        return chatsItems.map { chatsItem ->
            newMessageCountMap[chatsItem.id]?.let { newMessageCount ->
                chatsItem.copy(countNewMessage = newMessageCount.count)
            } ?: chatsItem
        }
    }

    fun getSpecificChat(idChatFromPush: Int) {
        viewModelScope.launch {
            runCatching { chatsUseCase.getSpecificChat(idChatFromPush) }.onSuccess {
                // A successful call whose response is null publishes null; a failed call publishes
                // nothing.
                chatFromPush.value = it?.data
            }
        }
    }

    fun leaveAllRooms() {
        // -1 marks that no chat is open; it is written back even when no room was joined.
        val currentChatId = sessionRepository.getCurrentChatId()
        if (currentChatId != -1)
            webSocketClient.leaveRoom(currentChatId)
        sessionRepository.setCurrentChatId(-1)
    }

    fun searchUser(login: String) {
        // Only sends the request; results come back through the search observer into
        // searchUserList.
        webSocketClient.searchUser(login = login)
    }

    fun createChat(friend: SearchUserResponse) {
        // A new AES key is generated for every call, including the retry below, so the key
        // encrypted for both users always comes from the same call.
        val aesKey = keyGeneratorService.generateAESKey()
        viewModelScope.launch {
            runCatching {
                try {
                    // The shared key is encrypted first for the friend, then for the current user,
                    // and both are sent with the friend's id.
                    val friendKey = encryptChatKey(friend.publicKey, aesKey)
                    runCatching { userUseCase.getLocalUser(sessionRepository.getCurrentUser()) }.onSuccess { userEntity ->
                        if(userEntity != null){
                            userKey = encryptChatKey(userEntity.publicKey, aesKey)
                            webSocketClient.createChat(friend.id, userKey, friendKey)
                        }
                        else {
                            // Local user is missing: load it from the server, store it and retry
                            runCatching {
                                // When the local user record is missing, it is fetched from the
                                // server, converted using the stored private key, saved, and
                                // createChat is started again only if saving returned a non-null
                                // result.
                                userUseCase.getUser(sessionRepository.getCurrentUser())
                            }.onSuccess { user ->
                                runCatching {
                                    user?.toUserEntity(sessionRepository.loadKey().private_())?.let {
                                        userUseCase.insertUser(it)
                                    }
                                }.onSuccess { inserted ->
                                    if (inserted != null) createChat(friend)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Set when encrypting either key or sending the request throws; failures of
                    // loading or saving the user are swallowed by their runCatching blocks and
                    // leave errorKey unchanged.
                    errorKey.value = true
                }
            }
        }
    }

    /**
     * The AES key is turned into a string, the public key is parsed from its string form, and the
     * result is that string encrypted with the public key.
     */
    private fun encryptChatKey(publicKey: String, aesKey: SecretKey): String {
        val aesToString = keyGeneratorService.aesToString(aesKey)
        val userPublicKey = keyGeneratorService.stringToPublicKey(publicKey)
        return encryptionService.encryptStringWithPublicKey(aesToString, userPublicKey)
    }

}
