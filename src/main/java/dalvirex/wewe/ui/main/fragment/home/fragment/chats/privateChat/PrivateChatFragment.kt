/*
 * Runs the one-to-one chat screen. It reads the chat and an optional forward from its arguments,
 * hands the chat key and id to MessageViewModel and joins the socket room, then mirrors the view
 * model's LiveData on the header and the paged message list: online state, typing, file progress
 * and read marks. A message press stores the chosen message in the view model as myMessage or
 * otherMessage, with isMyMsgAction saying which; the edit, reply, copy, forward and delete
 * handlers all read that shared selection. Outgoing files go through handleFiles, which encrypts
 * each one through the view model, and then through sendEncryptedFile, which cuts it into chunks
 * for sendFile. onViewCreated runs initStartValue, setListener and observe in that order, and
 * onDestroyView removes the keyboard listener and the message and typing socket observers.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentChatBinding
import dalvirex.wewe.ui.call.CallActivity
import dalvirex.wewe.ui.call.CallViewModel
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.adapter.PrivateChatAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.adapter.StickyHeaderItemDecoration
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ActionMsgType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageStatusType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.model.ForwardMsgModel
import dalvirex.wewe.utils.CHUNK_SIZE
import dalvirex.wewe.utils.KeyboardUtils
import dalvirex.wewe.utils.SimpleTextWatcher
import dalvirex.wewe.utils.extension.copyTextToClipboard
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper
import dalvirex.wewe.utils.helper.file.FileHelper

/**
 * The chat with one friend. The list, the send panel and the message menu work as in the group
 * screen; the header shows the friend's online state and typing, and offers audio and video calls.
 */
class PrivateChatFragment : Fragment() {
    /**
     * Set in onCreateView. It is internal, like the state fields below, so that other code in the
     * module can reach it; the handler objects built in observe receive this fragment.
     */
    internal lateinit var binding: FragmentChatBinding
    /**
     * Kept only so onDestroyView can remove the layout listener. It stays null if initStartValue
     * fails before the listener is created.
     */
    private var keyboardToggle: KeyboardUtils? = null

    internal val messageViewModel: MessageViewModel by viewModel()
    private val callRepository: CallRepository by inject()
    private val settings: UserSettingsRepository by inject()

    /**
     * Read from CallRepository at every access, so it can be null; startCall then skips the call
     * setup but still opens CallActivity.
     */
    internal val callViewModel: CallViewModel?
        get() = callRepository.callViewModel

    /**
     * Scroll state shared with the load and new-message handlers built in observe. In this class,
     * only showBtnDown writes isScrolled and only the read-status observer writes isNeedToUpdate.
     */
    internal var firstNewPosition = 0
    internal var isScrolled = false
    internal var isNeedToUpdate = false
    internal var isFirstOpen = true

    /**
     * Used only by readMessage. lastReadMessage is the last id sent as read and lastMessage is the
     * last id seen at the bottom of the list; 0 means none yet.
     */
    private var lastReadMessage: Int = 0
    private var lastMessage: Int = 0
    /**
     * The forward that the Forward menu item builds. forward() takes it and sets it to null, so a
     * second trigger does not navigate again.
     */
    private var model: ForwardMsgModel? = null
    /**
     * Set from the arguments and replaced whenever chatInfo emits a value. startCall and
     * openProfile return early while it is null.
     */
    private var chatItem: ChatsItem? = null
    /**
     * The original sender from the forward argument, passed as forwardSenderId to every sendFile
     * call; it stays -1 when no forward came with the chat.
     */
    private var forwardUserId = -1

    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * starts. A cancelled picker returns an empty list, which is ignored.
     */
    private val pickFilesLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris.isNotEmpty()) {
            handleFiles(uris)
        }
    }

    /**
     * The adapter callbacks come in this order. A file message opens the gallery. The second
     * clears the new-message marker. A message press passes the item, its view, whether it is the
     * user's own and the touch point. The last hides the menu and drops any pending edit or reply.
     */
    internal val adapter = PrivateChatAdapter(
        settings,
        { file, _ -> initFileProcessing(file) },
        {
            clearNewPosition()
        },
        { item, view, isMyMsg, x, y ->
            if (isMyMsg) {
                // The selection is kept in the view model so the menu handlers in setListener can
                // read it later. If the cast fails, the item is null and the menu gets an empty
                // type.
                val msgItem = item as? ChatItemsForAdapter.MyMessage
                messageViewModel.myMessage = msgItem
                messageViewModel.isMyMsgAction = true
                showMenu(view, true, msgItem?.type ?: "", x, y)
            } else {
                messageViewModel.otherMessage = item as? ChatItemsForAdapter.OtherMessage
                messageViewModel.isMyMsgAction = false
                // Other people's messages pass false, and showMenu hides Edit for them.
                showMenu(view, false, "", x, y)
            }
        },
        {
            hideMenu()
            clearActionOnMsg()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a usable private key the chat key cannot be opened: the screen is left.
        try {
            initStartValue()
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.tv_no_private_key),
                Toast.LENGTH_SHORT
            ).show()
            onBack()
        }

        setListener()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Messages that arrived while the screen was in the background.
        messageViewModel.updateMessage(messageViewModel.currentChatId)
    }

    private fun initStartValue() {
        // Both arguments are JSON strings. Gson returns null for a null input, so a missing
        // forwardFileInfo leaves forwardInfo null. A missing chatInfo makes item null, and the
        // first property read throws into the catch in onViewCreated.
        val chatInfo = requireArguments().getString("chatInfo")
        val forwardFileInfo = requireArguments().getString("forwardFileInfo")

        val item = Gson().fromJson(chatInfo, ChatsItem::class.java)
        chatItem = item

        val forwardInfo = Gson().fromJson(forwardFileInfo, ForwardMsgModel::class.java)
        forwardInfo?.let {
            forwardUserId = it.forwardUserId
        }

        binding.tvTitle.text = item.title
        binding.tvWeWeNumber.text = item.weweId ?: ""
        binding.cvCallType.gone()
        // The adapter gets the friend's title as nick, or an empty string when the chat has no
        // title.
        adapter.nick = item.title ?: ""

        messageViewModel.chatsItem = item
        messageViewModel.setChatKey(item.chatKey ?: "")
        messageViewModel.isOnline.value = item.isOnline
        // Becomes 0 when the chat has no id. Every later message, room, read and gallery call uses
        // this value.
        messageViewModel.currentChatId = item.id ?: 0

        // The forwarded file is read after the chat key is set: the lookup can finish at once.
        if (forwardInfo != null && forwardInfo.file != null) {
            messageViewModel.getFileForForward(forwardInfo.file!!)
            // The argument is removed so that a recreated view does not fetch the same forward
            // again.
            requireArguments().remove("forwardFileInfo")
        }

        messageViewModel.getMessage(messageViewModel.currentChatId)

        // The bottom navigation is hidden here and is not shown again anywhere in this class.
        mainActivity()?.setVisibleNavigation(false)

        binding.rvMessage.adapter = adapter
        // The sticky date headers are drawn from the same adapter that holds the messages.
        binding.rvMessage.addItemDecoration(StickyHeaderItemDecoration(adapter))

        // Each time the keyboard opens, the list scrolls to the newest message.
        keyboardToggle = KeyboardUtils.addKeyboardToggleListener(
            requireActivity(),
            object : KeyboardUtils.SoftKeyboardToggleListener {
                override fun onToggleSoftKeyboard(isVisible: Boolean) {
                    if (isVisible) {
                        toLastMessage()
                    }
                }
            })

        // Observers for new messages, typing, failures and status changes. onDestroyView removes
        // the first two.
        messageViewModel.addMessageObserveWebSocketEventObserver()
        messageViewModel.addPrintObserveWebSocketEventObserver()
        messageViewModel.addFailObserveWebSocketEventObserver()
        messageViewModel.addMessageStatusObserveWebSocketEventObserver()

        messageViewModel.joinRoom(messageViewModel.currentChatId)
        setAvatar(item)

        // A chat opened from the dial pad or a contact carries the call to start; it is started
        // once, and the argument is rewritten without it.
        item.callType?.let {
            item.callType = null
            requireArguments().putString("chatInfo", Gson().toJson(item))
            startCall(it)
        }
    }

    private fun observe() {
        // Both coroutines run on the view lifecycle scope and stop when the view is destroyed. One
        // collects the paged chat items and the other collects load states.
        viewLifecycleOwner.lifecycleScope.launch {
            observeChatItems(messageViewModel, this@PrivateChatFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LoadStateFlowCollector(this@PrivateChatFragment)(this)
        }

        // These adapter listeners build a new handler object for every event and call it at once.
        adapter.addLoadStateListener { FirstLoadStateCollector(this)(it) }
        adapter.addOnPagesUpdatedListener { NewMessageAction(messageViewModel, this)() }

        // When the user list changes, the online mark is redrawn from the stored isOnline value.
        messageViewModel.chatsUser.observe(viewLifecycleOwner) {
            setOnlineView(messageViewModel.isOnline.value)
        }

        messageViewModel.isOnline.observe(viewLifecycleOwner) {
            setOnlineView(it)
        }

        messageViewModel.isPrint.observe(viewLifecycleOwner) {
            OnlineStatusHandler(messageViewModel, this)(it)
        }

        messageViewModel.isDownload.observe(viewLifecycleOwner) {
            DownloadStatusHandler(messageViewModel, this)(it)
        }

        messageViewModel.isFileSend.observe(viewLifecycleOwner) {
            SendFileCountHandler(messageViewModel, this)(it)
        }

        messageViewModel.socketError.observe(viewLifecycleOwner) {
            SocketErrorHandler(messageViewModel, this)(it)
        }

        messageViewModel.chatInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only non-null chat info updates the title and chatItem, so later calls and
                // profile lookups use the newer data.
                binding.tvTitle.text = it.title
                chatItem = it
            }
        }

        // Only "file" scheme URIs whose file still exists are deleted; content URIs are left
        // alone.
        messageViewModel.deleteFile.observe(viewLifecycleOwner) { file ->
            file?.uri?.takeIf { it.scheme == "file" }?.path?.let { path ->
                File(path).takeIf { it.exists() }?.delete()
            }
        }

        messageViewModel.forwardFile.observe(viewLifecycleOwner) { file ->
            file?.uri?.let { uri ->
                openFileFromUri(uri, file.fileName)
                // The value is cleared because LiveData replays its last value to a new observer,
                // which would send the same file again on a new view.
                messageViewModel.forwardFile.value = null
            }
        }

        messageViewModel.progress.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.progress.progress = it
            }
        }

        messageViewModel.progressForFile.observe(viewLifecycleOwner) {
            if (it != null) {
                // The pair gives the message and its new progress; the adapter updates only that
                // row.
                adapter.updateProgressForMessage(it.first, it.second)
            }
        }

        messageViewModel.isMessageStatusUpdate.observe(viewLifecycleOwner) {
            // Read and received marks only move forward; an advance redraws the messages.
            if (adapter.lastMessageRead < messageViewModel.lastMessageRead) {
                isNeedToUpdate = true
                adapter.lastMessageRead = messageViewModel.lastMessageRead
            }
            if (adapter.lastMessageReceived < messageViewModel.lastMessageReceived) {
                isNeedToUpdate = true
                adapter.lastMessageReceived = messageViewModel.lastMessageReceived
            }
            // The list is redrawn on every emission, even when neither mark moved.
            adapter.notifyDataSetChanged()
        }

        messageViewModel.isFileExist.observe(viewLifecycleOwner) {
            if (it == true) {
                forward()
                // Reset so a replayed true does not forward again. forward() also does nothing
                // once model is null.
                messageViewModel.isFileExist.value = false
            }
        }

        messageViewModel.downloadFile.observe(viewLifecycleOwner) {
            binding.clDownloadFile.visibleIf(it == true)
        }
    }

    private fun setListener() {
        binding.etSendMessage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Worked example: the notice goes out at lengths 2, 10 and 20 but not at 1, 3 or
                // 15. Only the length is checked, so deleting back down to 10 sends it again.
                val lengthSymbol = s?.length ?: 0
                // A typing notice goes out at length 2 and at every multiple of 10.
                if (lengthSymbol == 2 || (lengthSymbol > 0 && lengthSymbol % 10 == 0)) {
                    messageViewModel.sendPrint()
                }
                // The quick-send button shows only while the field is empty, and the send button
                // only while it has text.
                binding.ivFastSend.visibleIf(s.isNullOrEmpty())
                binding.ivSendMessage.visibleIf(!s.isNullOrEmpty())
            }
        })

        binding.ivBack.setOnClickListener {
            // The room is left only through this button; other ways of leaving the screen do not
            // call leaveRoom.
            messageViewModel.leaveRoom(messageViewModel.currentChatId)
            onBack()
        }

        binding.ivAddFile.setOnClickListener {
            pickFilesLauncher.launch(arrayOf("*/*"))
        }

        binding.ivSendMessage.setOnClickListener {
            // The field is cleared and any edit or reply is dropped even when nothing was sent.
            if (binding.etSendMessage.text.toString().isNotEmpty()) {
                messageViewModel.sendMessage(binding.etSendMessage.text.toString())
            }
            binding.etSendMessage.setText("")
            clearActionOnMsg()
        }

        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                showBtnDown(recyclerView)
                // Every scroll event posts its own clear, so the new-message marker disappears
                // about 500 ms after the list moves.
                Handler(Looper.getMainLooper()).postDelayed({
                    clearNewPosition()
                }, 500)
            }
        })

        binding.ivFastSend.setOnClickListener {
            binding.llFastSend.visibleIf(binding.llFastSend.visibility != View.VISIBLE)
        }
        // Each quick button hides the quick-send row and sends its fixed text at once, without
        // using the input field.
        binding.tvThumbsUp.setOnClickListener { sendFast("\uD83D\uDC4D") }
        binding.tvArm.setOnClickListener { sendFast("\uD83E\uDEE1") }
        binding.tvPlus.setOnClickListener { sendFast("✚") }
        binding.tvOk.setOnClickListener { sendFast("\uD83C\uDD97") }

        binding.ivToDown.setOnClickListener {
            toLastMessage()
        }

        // Returning false lets the list still scroll and handle the touch after the menu is
        // hidden.
        binding.rvMessage.setOnTouchListener { _, _ ->
            hideMenu()
            false
        }

        binding.ivCall.setOnClickListener {
            binding.cvCallType.visibleIf(binding.cvCallType.visibility != View.VISIBLE)
        }
        binding.tvAudioCall.setOnClickListener {
            binding.cvCallType.gone()
            startCall(CallType.AUDIO)
        }
        binding.tvVideoCall.setOnClickListener {
            binding.cvCallType.gone()
            startCall(CallType.VIDEO)
        }

        binding.tvTitle.setOnClickListener { openProfile() }
        binding.ivAvatar.setOnClickListener { openProfile() }

        binding.tvEdit.setOnClickListener {
            binding.clEditMsg.visible()
            // File messages edit their file name; others edit the text.
            val msg = if (messageViewModel.myMessage?.type == MessageType.FILE.type) {
                messageViewModel.myMessage?.file?.fileName ?: ""
            } else {
                messageViewModel.myMessage?.msg
            }
            binding.etSendMessage.setText(msg)
            // Puts the cursor after the loaded text.
            binding.etSendMessage.setSelection(binding.etSendMessage.text.length)
            binding.tvEditMsg.text = msg
            binding.tvEditMsgTitle.text = getString(R.string.tv_edit_msg_title)
            binding.clMenu.gone()
            // Edit and reply both set isEditMessage; only actionMessageType tells them apart.
            messageViewModel.isEditMessage = true
            messageViewModel.actionMessageType = ActionMsgType.EDIT
        }

        binding.tvReplay.setOnClickListener {
            binding.clEditMsg.visible()
            // The reply preview shows the file name for file messages and the text for others, as
            // getMsg picks.
            binding.tvEditMsg.text = getMsg()
            binding.tvEditMsgTitle.text = getString(R.string.tv_replay_msg_title)
            binding.clMenu.gone()
            messageViewModel.isEditMessage = true
            messageViewModel.actionMessageType = ActionMsgType.REPLAY
        }

        binding.ivCloseEditMsg.setOnClickListener {
            clearActionOnMsg()
            binding.etSendMessage.setText("")
            binding.tvEditMsg.text = ""
        }

        binding.tvDelete.setOnClickListener {
            // Deletes the message currently stored as selected in the view model.
            messageViewModel.deleteMessage()
            binding.clMenu.gone()
        }

        binding.tvCopy.setOnClickListener {
            // Copies the same value getMsg picks: the file name for file messages, the text
            // otherwise.
            requireContext().copyTextToClipboard(getMsg())
            binding.clMenu.gone()
        }

        binding.tvForward.setOnClickListener {
            // The flag may be null; a null counts as false, so the fields of otherMessage are
            // used.
            val isMy = messageViewModel.isMyMsgAction == true
            val type = if (isMy) messageViewModel.myMessage?.type else messageViewModel.otherMessage?.type
            val userId = (if (isMy) messageViewModel.myMessage?.userId else messageViewModel.otherMessage?.userId) ?: -1
            val forwardSenderId = if (isMy) messageViewModel.myMessage?.forwardSenderId else messageViewModel.otherMessage?.forwardSenderId
            // A forward of a forward keeps the original sender, or -1 if it is missing; any other
            // message names its own author. For example, a forwarded text from user 5 that was
            // first sent by 9 gives 9. With no author, userId is -1, and that is also passed to
            // getNickById.
            model = ForwardMsgModel(
                msg = getMsg() ?: "",
                nick = messageViewModel.getNickById(userId),
                avatar = (if (isMy) messageViewModel.myMessage?.avatar else messageViewModel.otherMessage?.avatar) ?: "",
                forwardUserId = if (type == MessageType.FORWARD_USER_TEXT.type ||
                    type == MessageType.FORWARD_USER_FILE.type
                ) forwardSenderId ?: -1 else userId,
                type = type ?: MessageType.ORDINARY.type,
                file = if (isMy) messageViewModel.myMessage?.file else messageViewModel.otherMessage?.file
            )
            // A file is forwarded once it is present locally; the view model reports that.
            if (model?.type == MessageType.FILE.type) {
                model?.let { messageViewModel.processFile(it, requireActivity().filesDir) }
            } else {
                forward()
            }
            binding.clMenu.gone()
        }
    }

    private fun sendFast(text: String) {
        binding.llFastSend.gone()
        messageViewModel.sendMessage(text)
    }

    /**
     * Skipped while the fragment is hidden or not attached, because getString needs an attached
     * context.
     */
    internal fun setOnlineView(isOnline: Boolean?) {
        if (isVisible && isAdded) {
            binding.tvOnline.text = getString(R.string.tv_online)
            binding.tvOnline.visibleIf(isOnline == true)
        }
    }

    private fun startCall(callType: CallType) {
        val item = chatItem ?: return
        callViewModel?.apply {
            isCall = true
            isVideoCall = callType == CallType.VIDEO
            friendId = item.friendId
            userName = item.title ?: ""
            // Passes the friend id, the call type string and the chat id, or -1 when the chat has
            // no id.
            initCall(item.friendId, callType.type, item.id ?: -1)
        }
        startActivity(Intent(requireContext(), CallActivity::class.java))
    }

    private fun openProfile() {
        // Finds the friend in the loaded user list by friendId. If the list is not loaded or has
        // no match, nothing happens.
        val friend = messageViewModel.chatsUser.value?.data?.firstOrNull {
            it.user.id == chatItem?.friendId
        } ?: return
        findNavController().navigate(
            PrivateChatFragmentDirections.actionPrivateChatFragmentToUsersProfileFragment(
                Gson().toJson(friend)
            )
        )
    }

    private fun handleFiles(fileUris: List<Uri>, isForward: Boolean = false) {
        binding.clSendFile.visible()
        // The counter starts at 1 out of the total number of files chosen.
        messageViewModel.sendFileCount = fileUris.size
        binding.tvCountSendFile.text = getString(
            R.string.tv_send_file_count,
            1.toString(),
            messageViewModel.sendFileCount.toString()
        )

        // Files are sent smallest first.
        fileUris.map { uri -> Pair(uri, getFileSize(uri)) }
            .sortedWith(HandleFilesSizeComparator<Uri>())
            .forEachIndexed { index, pair ->
                val uri = pair.first
                // A persistable grant is taken only for URIs from the document picker. Forwarded
                // URIs, such as FileProvider ones, do not offer it.
                if (!isForward) {
                    requireContext().contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                // A missing file name is sent as "file".
                val fileName = FileHelper.getFileName(uri, requireContext())
                val fileType = FileHelper.getFileType(uri, requireContext())
                // If the stream cannot be opened or encryption returns null, that file is skipped.
                requireContext().contentResolver.openInputStream(uri)?.let {
                    messageViewModel.encryptFile(it)?.let { file ->
                        sendEncryptedFile(file, uri, fileName ?: "file", fileType, index, isForward)
                    }
                }
            }
    }

    private fun getFileSize(uri: Uri): Long {
        // A size estimate from available() on a new stream, used only to sort the files; it is 0
        // when the stream cannot be opened.
        return requireContext().contentResolver.openInputStream(uri)?.use {
            it.available().toLong()
        } ?: 0L
    }

    private fun sendEncryptedFile(
        file: File,
        uri: Uri,
        fileName: String,
        fileType: String,
        index: Int,
        isForward: Boolean
    ) {
        // The encrypted file goes up in 1 MB chunks.
        val partChunks = mutableListOf<ByteArray>()
        // copyOf(bytesRead) trims each chunk to the bytes just read, so the reused buffer's old
        // bytes are never sent. For example, a file 2.5 times CHUNK_SIZE gives two full chunks and
        // one half chunk.
        BufferedInputStream(FileInputStream(file)).use { inputStream ->
            val buffer = ByteArray(CHUNK_SIZE)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                partChunks.add(buffer.copyOf(bytesRead))
            }
        }
        // fileSize is the length of the encrypted file; the original URI and name are sent along
        // with it.
        messageViewModel.sendFile(
            uri = uri,
            fileName = fileName,
            fileType = fileType,
            fileSize = file.length(),
            fileChunks = partChunks,
            index = index,
            isForward = isForward,
            forwardSenderId = forwardUserId,
            file = file
        )
    }

    private fun openFileFromUri(uri: Uri, fileName: String?) {
        // A "file:" URI is shared again through the FileProvider before sending.
        if (uri.toString().contains("file:")) {
            try {
                // The file is looked up by name in filesDir under the packageName + ".provider"
                // authority. If that fails, the error is only printed and nothing is sent.
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    File(requireContext().filesDir, fileName ?: "")
                )
                handleFiles(listOf(fileUri), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            handleFiles(listOf(uri), true)
        }
    }

    private fun initFileProcessing(file: ChatItemsForAdapter.FileMessage?) {
        file?.let {
            // The gallery gets the file message as JSON, the chat key string and the chat id as
            // text.
            findNavController().navigate(
                PrivateChatFragmentDirections.actionPrivateChatFragmentToImageGalleryFragment(
                    Gson().toJson(it),
                    messageViewModel.chatKeyString,
                    messageViewModel.currentChatId.toString()
                )
            )
        }
    }

    private fun forward() {
        model?.let {
            model = null
            findNavController().navigate(
                PrivateChatFragmentDirections.actionPrivateChatFragmentToForwardMsgFragment(
                    Gson().toJson(it)
                )
            )
        }
    }

    /**
     * File messages and forwarded file messages return the file name; every other type returns the
     * text. It returns null when nothing is selected.
     */
    private fun getMsg(): String? {
        return if (messageViewModel.isMyMsgAction == true) {
            when (messageViewModel.myMessage?.type) {
                MessageType.FILE.type,
                MessageType.FORWARD_USER_FILE.type -> messageViewModel.myMessage?.file?.fileName
                else -> messageViewModel.myMessage?.msg
            }
        } else {
            when (messageViewModel.otherMessage?.type) {
                MessageType.FILE.type,
                MessageType.FORWARD_USER_FILE.type -> messageViewModel.otherMessage?.file?.fileName
                else -> messageViewModel.otherMessage?.msg
            }
        }
    }

    /**
     * isLeft is true for the user's own messages, as the adapter callback passes it.
     */
    private fun showMenu(anchorView: View, isLeft: Boolean, type: String, touchX: Float, touchY: Float) {
        val menu = binding.clMenu
        // Edit is offered only for the user's own messages that are not forwards.
        binding.tvEdit.visibleIf(
            isLeft && type != MessageType.FORWARD_USER_FILE.type && type != MessageType.FORWARD_USER_TEXT.type
        )
        // A press while the menu is open only closes it, though Edit's visibility has already been
        // updated above.
        if (menu.visibility == View.VISIBLE) {
            menu.gone()
            return
        }
        val metrics = anchorView.context.resources.displayMetrics
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The menu opens to the right of the touch if it fits, otherwise to the left, otherwise
        // against the right edge. On a 1080 px wide screen with a 400 px menu, a touch at 900
        // gives 500 and a touch at 100 gives 100.
        menu.x = when {
            touchX + menu.measuredWidth <= metrics.widthPixels -> touchX
            touchX - menu.measuredWidth >= 0 -> touchX - menu.measuredWidth
            else -> (metrics.widthPixels - menu.measuredWidth).toFloat()
        }
        val rect = Rect()
        anchorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the frame bottom is more than 150 px above the root
        // height. The menu then opens above the touch, clamped at 0. For example, a touch at 300
        // with a 600 px menu gives 0, and a touch at 1800 on a 2000 px screen with no keyboard
        // gives 1200.
        val keyboardVisible = anchorView.rootView.height - rect.bottom > 150
        menu.y = if (keyboardVisible || touchY + menu.measuredHeight > metrics.heightPixels) {
            (touchY - menu.measuredHeight).coerceAtLeast(0f)
        } else touchY
        menu.visible()
    }

    private fun hideMenu() {
        // Also closes the call-type card, so any touch on the list dismisses both.
        binding.clMenu.gone()
        binding.cvCallType.gone()
    }

    private fun clearActionOnMsg() {
        messageViewModel.clearActionOnMsg()
        binding.clEditMsg.gone()
    }

    private fun clearNewPosition() {
        // -1 means no new-message marker, in the view model and in the adapter alike.
        messageViewModel.firstNewMsgId = -1
        adapter.newId = -1
    }

    private fun showBtnDown(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition != -1) {
            // Snapshot rows that are not messages, such as headers, send no read mark.
            when (val msg = adapter.snapshot().items.getOrNull(lastVisibleItemPosition)) {
                is ChatItemsForAdapter.MyMessage -> readMessage(msg.chatListId, msg.id)
                is ChatItemsForAdapter.OtherMessage -> readMessage(msg.chatListId, msg.id)
                else -> {}
            }
        }
        val itemTotal = layoutManager.itemCount
        // With 50 items, a last visible position of 47 leaves 2 below and shows the button; a
        // position of 48 leaves 1 and hides both the button and the new-message count.
        isScrolled = lastVisibleItemPosition != itemTotal - 1
        if (itemTotal - lastVisibleItemPosition - 1 >= 2) {
            binding.ivToDown.visible()
        } else {
            binding.ivToDown.gone()
            binding.tvCountNewMessage.gone()
        }
    }

    private fun readMessage(chatListId: Int, messageId: Int) {
        // A read mark goes out only when the visible id moves past the last one marked.
        if ((lastMessage == 0 || lastMessage < messageId) && lastReadMessage <= messageId) {
            messageViewModel.readMessage(chatListId, messageId, MessageStatusType.READ.type)
            lastReadMessage = messageId
        }
        // Every id seen is recorded here, even when no read mark is sent.
        lastMessage = messageId
    }

    internal fun setLastID() {
        // An empty list leaves lastMessageId unchanged, and a trailing row that is not a message
        // sets it to -1.
        if (adapter.snapshot().items.isNotEmpty()) {
            messageViewModel.lastMessageId = when (val item = adapter.snapshot().items.last()) {
                is ChatItemsForAdapter.MyMessage -> item.id
                is ChatItemsForAdapter.OtherMessage -> item.id
                else -> -1
            }
        }
    }

    internal fun toLastMessage() {
        // Does nothing on an empty list; otherwise it smooth-scrolls to the last adapter position.
        val lastPosition = adapter.itemCount - 1
        if (lastPosition >= 0) {
            val smoothScroller = PrivateChatSmoothScroller(requireContext()).apply {
                targetPosition = lastPosition
            }
            (binding.rvMessage.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
        }
    }

    private fun setAvatar(item: ChatsItem) {
        val ava = item.avatar
        // A path without "http" gets a fixed base address in front. Memory and disk caching are
        // both off, so the avatar is loaded again on every open.
        if (!ava.isNullOrEmpty()) {
            Glide.with(binding.ivAvatar.context)
                .load(if (ava.contains("http")) ava else "https://global-api.chat.example" + ava)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAvatar)
            binding.tvIcon.gone()
        } else {
            // With no avatar, the image is tinted with a color derived from the title and the
            // initials are shown, using "We" when the title is null.
            binding.ivAvatar.setColorFilter(
                PorterDuffColorFilter(
                    ColorHelper.stringToRgb(item.title),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            binding.tvIcon.text = MessageParseHelper.getInitials(item.title ?: "We")
            binding.tvIcon.visible()
        }
    }

    private fun mainActivity(): MainActivity? {
        // requireActivity throws when the fragment is not attached; any other host activity gives
        // null.
        return requireActivity() as? MainActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the layout listener here keeps it from calling toLastMessage after the view is
        // gone.
        keyboardToggle?.remove()
        messageViewModel.removeObserverMessageObserveWebSocketEventObserver()
        messageViewModel.removeObserverPrintWebSocketEventObserver()
    }

    private fun onBack() {
        mainActivity()?.onBackPressed()
    }
}
