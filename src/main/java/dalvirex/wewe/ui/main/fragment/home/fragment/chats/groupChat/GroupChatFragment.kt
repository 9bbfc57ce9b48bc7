/*
 * Drives the chat screen for one group: a paged message list, a text box with @-mention
 * suggestions, quick-send reactions, file sending, and a popup menu for editing, replying,
 * forwarding, copying and deleting messages. onViewCreated runs initStartValue first, which parses
 * the chatInfo argument, fills both view models and joins the chat room, and then wires the
 * listeners and the observers. A long press stores the chosen message in messageViewModel
 * (myMessage or otherMessage plus isMyMsgAction), and every menu handler later reads it from
 * there. Picked files are ordered by size, encrypted by the view model, cut into CHUNK_SIZE pieces
 * and handed to sendFile. Several internal fields and the adapter are shared with helper observers
 * and collectors that get this fragment passed to them.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.regex.Pattern
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentGroupBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.adapter.StickyHeaderItemDecoration
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ActionMsgType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatStatus
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageStatusType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.model.ForwardMsgModel
import dalvirex.wewe.utils.CHUNK_SIZE
import dalvirex.wewe.utils.KeyboardUtils
import dalvirex.wewe.utils.SimpleTextWatcher
import dalvirex.wewe.utils.extension.copyTextToClipboard
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.replaceTag
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper
import dalvirex.wewe.utils.helper.file.FileHelper

class GroupChatFragment : Fragment() {
    /**
     * Assigned in onCreateView. Every later access assumes the view exists, including the delayed
     * Handler callbacks.
     */
    internal lateinit var binding: FragmentGroupBinding
    /**
     * Handle for the soft-keyboard listener added in initStartValue. It is removed in
     * onDestroyView.
     */
    private var keyboardToggle: KeyboardUtils? = null

    internal val messageViewModel: MessageViewModel by viewModel()
    private val groupMessageViewModel: GroupMessageViewModel by viewModel()
    private val callRepository: CallRepository by inject()
    private val settings: UserSettingsRepository by inject()

    /**
     * Only read here, in the message-status observer. There a value below the last adapter
     * position is one of the conditions for fetching newer messages.
     */
    internal var firstNewPosition = 0

    /**
     * Set by showBtnDown to true whenever the last visible row is not the last item of the list.
     */
    internal var isScrolled = false
    /**
     * Set when the adapter's read or received watermark moves forward. It is one of the three
     * conditions for calling getNewGroupMessage after a status update.
     */
    internal var isNeedToUpdate = false
    /**
     * readMessage uses this and lastMessage together to decide whether a visible message still
     * needs a READ status sent.
     */
    private var lastReadMessage: Int = 0
    private var lastMessage: Int = 0
    /**
     * Forward payload built by the Forward menu item. forward() consumes it and sets it back to
     * null.
     */
    private var model: ForwardMsgModel? = null
    /**
     * Starts from the chatInfo argument and is replaced by each non-null chatInfo emission.
     * openGroupSettings does nothing while it is null.
     */
    private var chatItem: ChatsItem? = null
    private var isExcluded = false
    internal var isFirstOpen = true

    /**
     * Stays -1 unless the forwardFileInfo argument supplies a sender. It is passed as
     * forwardSenderId with every file sent.
     */
    private var forwardUserId = -1

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires.
     * An empty selection, as when the picker is cancelled, is ignored.
     */
    private val pickFilesLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris.isNotEmpty()) {
            handleFiles(uris)
        }
    }

    /**
     * Its callbacks, in order: open a file in the gallery, clear the new-message marker, open the
     * popup menu for a long-pressed message, hide the menu and drop any pending edit or reply, and
     * open a member profile by nickname.
     */
    internal val adapter = GroupChatAdapter(
        settings,
        { file, _ -> initFileProcessing(file) },
        {
            clearNewPosition()
        },
        { item, view, isMyMsg, x, y ->
            if (isMyMsg) {
                // The selected item goes into messageViewModel so that the Edit, Forward, Reply,
                // Copy and Delete handlers act on it. An item of another subtype stores null.
                val msgItem: ChatItemsForAdapter.MyMessage? =
                    if (item is ChatItemsForAdapter.MyMessage) item else null

                messageViewModel.myMessage = msgItem
                messageViewModel.isMyMsgAction = true

                // Only the user's own messages pass their type, so showMenu can hide Edit for
                // forwarded ones. Messages from others pass "", and isLeft = false keeps Edit
                // hidden anyway.
                showMenu(
                    anchorView = view,
                    isLeft = true,
                    type = msgItem?.type ?: "",
                    touchX = x,
                    touchY = y
                )
            } else {
                val msgItem: ChatItemsForAdapter.OtherMessage? =
                    if (item is ChatItemsForAdapter.OtherMessage) item else null

                messageViewModel.otherMessage = msgItem
                messageViewModel.isMyMsgAction = false

                showMenu(
                    anchorView = view,
                    isLeft = false,
                    type = "",
                    touchX = x,
                    touchY = y
                )
            }
        },
        {
            hideMenu(binding)
            clearActionOnMsg()
        },
        { nick ->
            val userItem = groupMessageViewModel.chatsUsers
                ?.data
                ?.filter { it.user.nickname == nick.replaceTag() }

            // The nickname is compared after replaceTag. The first match is sent to the profile
            // screen as JSON under "userInfo". No match, or a member list that has not loaded yet,
            // shows a toast instead.
            if (userItem?.firstOrNull() != null) {
                userItem.firstOrNull()?.let {
                    val bundle = Bundle().apply {
                        putString("userInfo", Gson().toJson(it))
                    }

                    findNavController().navigate(R.id.action_groupChatFragment_to_usersProfileFragment, bundle)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tv_no_user_info),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    )

    /**
     * Tapping a suggested member puts that nickname into the text box through setUserNick.
     */
    private val usersAdapter = UserNameAdapter { nick ->
        setUserNick(nick)
    }

    private fun setUserNick(nick: String) {
        val et = binding.etSendMessage

        // Replace the trailing "@..." fragment with the chosen nickname
        val matcher = Pattern.compile("@\\w*$").matcher(et.text)
        // Example: with the text "hi @al" and the nick "alice", the match starts at index 3, so
        // the result is "hi @alice " and the cursor moves to its end. With no trailing @-word, the
        // text is kept as it is.
        val result: CharSequence = if (matcher.find()) {
            et.text.subSequence(0, matcher.start()).toString() + "@" + nick + " "
        } else {
            et.text
        }
        et.setText(result)
        et.setSelection(result.length)

        binding.rvUsers.gone()
    }

    /**
     * Resets the pending edit or reply state in the view model and hides the bar that quotes the
     * message.
     */
    private fun clearActionOnMsg() {
        messageViewModel.clearActionOnMsg()
        binding.clEditMsg.gone()
    }

    /**
     * Overwritten in initStartValue with the chat's own type, or the group type when the chat has
     * none.
     */
    var type: String = ChatType.PRIVATE.type

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception from initStartValue shows the missing-key toast and navigates back.
        // setListener and observe still run afterwards.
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
        // Fetches new group messages each time the screen resumes, using the chat id that
        // initStartValue stored.
        messageViewModel.getNewGroupMessage(messageViewModel.currentChatId)
    }

    private fun pickFile() {
        pickFilesLauncher.launch(arrayOf("*/*"))
    }

    private fun openFileFromUri(uri: Uri, fileName: String?) {
        // A "file:" URI is replaced by a FileProvider content URI for the file of the same name in
        // filesDir. The authority packageName + ".provider" must match the provider declared in
        // the manifest. Any other URI is used as it is. Both paths pass isForward = true.
        if (uri.toString().contains("file:")) {
            try {
                val file = File(requireContext().filesDir, fileName)
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )

                handleFiles(listOf(fileUri), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            handleFiles(listOf(uri), true)
        }
    }

    private fun handleFiles(fileUris: List<Uri>, isForward: Boolean = false) {
        // The counter starts at "1 of N". SendFileCountObserver moves it forward as each file
        // finishes.
        binding.clSendFile.visible()
        messageViewModel.sendFileCount = fileUris.size
        binding.tvCountSendFile.text = getString(
            R.string.tv_send_file_count,
            1.toString(),
            messageViewModel.sendFileCount.toString()
        )

        // Files are sent smallest first, and the sorted order sets each file's index. Example:
        // sizes 5 MB and 200 KB give the 200 KB file index 0.
        val fileUriSize = fileUris.map { uri ->
            Pair(uri, getFileSize(uri))
        }.sortedBy { it.second }

        fileUriSize.forEachIndexed { index, pair ->
            val uri = pair.first

            // A persistable read grant is requested only for URIs from the document picker.
            // Forwarded URIs skip this step.
            if (!isForward) {
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            val fileName = FileHelper.getFileName(uri, requireContext())
            val fileType = FileHelper.getFileType(uri, requireContext())

            // When the stream cannot be opened, or encryptFile returns null, that file is skipped
            // without a message.
            val inputStream = getFileInputStream(uri)

            inputStream?.let {
                val encryptedFile = messageViewModel.encryptFile(it)

                encryptedFile?.let { file ->
                    splitEncryptedFileIntoChunks(
                        file = file,
                        uri = uri,
                        fileName = fileName,
                        fileType = fileType,
                        index = index,
                        isForward = isForward
                    )
                }
            }
        }
    }

    private fun getFileSize(uri: Uri): Long {
        // The number from available() is used only to order the files. A stream that cannot be
        // opened counts as 0 bytes.
        return requireContext().contentResolver.openInputStream(uri)?.use {
            it.available().toLong()
        } ?: 0L
    }

    private fun splitEncryptedFileIntoChunks(
        file: File,
        uri: Uri,
        fileName: String?,
        fileType: String,
        index: Int,
        isForward: Boolean
    ) {
        // Every chunk is held in memory until sendFile is called.
        val partChunks = mutableListOf<ByteArray>()

        BufferedInputStream(FileInputStream(file)).use { inputStream ->
            val buffer = ByteArray(CHUNK_SIZE)

            var bytesRead: Int
            // The buffer is reused on each read, so copyOf(bytesRead) both copies and trims each
            // chunk. Example: with full reads, a file of 2 × CHUNK_SIZE + 10 bytes gives three
            // chunks, and the last one holds 10 bytes.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                partChunks.add(buffer.copyOf(bytesRead))
            }

            messageViewModel.sendFile(
                uri = uri,
                fileName = fileName ?: "file",
                fileType = fileType,
                fileSize = file.length(),
                fileChunks = partChunks,
                index = index,
                isForward = isForward,
                forwardSenderId = forwardUserId,
                file = file
            )
        }
    }

    /**
     * The caller gets the open stream and passes it on to encryptFile.
     */
    private fun getFileInputStream(fileUri: Uri): InputStream? {
        return requireContext().contentResolver.openInputStream(fileUri)
    }

    /**
     * Only "file" scheme URIs are deleted. For content URIs, missing files or any exception it
     * returns false. Otherwise it returns the result of File.delete.
     */
    private fun deleteFileByUri(uri: Uri?): Boolean {
        try {
            uri?.takeIf { it.scheme == "file" }
                ?.path
                ?.let { path ->
                    val file = File(path)
                    if (file.exists()) {
                        return file.delete()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun observe() {
        // The flags observed below are one-shot. Each handler sets its flag back to false so the
        // event is not handled twice.
        groupMessageViewModel.update.observe(viewLifecycleOwner) {
            if (it == true) {
                messageViewModel.updateChat()

                groupMessageViewModel.update.value = false
            }
        }

        groupMessageViewModel.wasDelete.observe(viewLifecycleOwner) {
            if(it == true) {
                // A delete event for some other chat only resets the flag. Only deletion of the
                // open chat refreshes the list and leaves the screen.
                if(groupMessageViewModel.deletedId == groupMessageViewModel.currentChatId) {
                    messageViewModel.updateChat()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.tv_chat_delete_title),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBack()
                }

                groupMessageViewModel.wasDelete.value = false
            }
        }

        groupMessageViewModel.wasInvite.observe(viewLifecycleOwner) {
            if(it == true) {
                // When the user is invited back into this chat, the excluded label is hidden and
                // the group it replaced is shown again.
                if(groupMessageViewModel.inviteId == groupMessageViewModel.currentChatId) {
                    messageViewModel.updateChat()
                    groupMessageViewModel.isExcluded = false
                    binding.tvExcluded.gone()
                    binding.gExcluded.visible()
                }

                groupMessageViewModel.wasInvite.value = false
            }
        }

        groupMessageViewModel.wasUpdate.observe(viewLifecycleOwner) {
            if(it == true) {
                adapter.refresh()

                groupMessageViewModel.wasUpdate.value = false
            }
        }

        messageViewModel.deleteFile.observe(viewLifecycleOwner) { file ->
            file?.let {
                // Removes the local file that the view model reports. Only file-scheme URIs are
                // actually deleted.
                deleteFileByUri(it.uri)
            }
        }

        messageViewModel.chatsUser.observe(viewLifecycleOwner) {
            // setParticipant reads messageViewModel.chatsUser directly, so it already shows the
            // new count before the copy below is stored.
            setParticipant()
            groupMessageViewModel.chatsUsers = it
        }

        messageViewModel.chatsUserForNick.observe(viewLifecycleOwner) {
            // The adapter gets the member list and redraws every row.
            adapter.chatsUsers = it
            adapter.notifyDataSetChanged()
        }

        messageViewModel.isPrint.observe(viewLifecycleOwner) {
            // Shows the typing text for 3 seconds and then restores the member count. Resetting
            // the value right away makes each typing event show only once.
            if(it.first) {
                binding.tvParticipant.text = getString(
                    R.string.tv_user_inpyt_text,
                    it.second
                )

                messageViewModel.isPrint.value = Pair(false, "")

                Handler(Looper.getMainLooper()).postDelayed({
                    setParticipant()
                }, 3000)
            }
        }

        // A fresh chat record updates the title and the payload that openGroupSettings sends.
        messageViewModel.chatInfo.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.tvTitle.text = it.title
                chatItem = it
            }
        }

        messageViewModel.forwardFile.observe(viewLifecycleOwner) { file ->
            if (file != null) {
                // The file is sent as a forward through openFileFromUri. The value is cleared only
                // when the file has a URI.
                file.uri?.let { uri ->
                    openFileFromUri(uri, file.fileName)
                    messageViewModel.forwardFile.value = null
                }
            }
        }

        // Another member's upload shows in the header for a while; each finished file moves the
        // send counter, and the panel closes after the last one.
        messageViewModel.isDownload.observe(viewLifecycleOwner, ObserverAdapter(FileDownloadStateObserver(messageViewModel, this)))

        messageViewModel.isFileSend.observe(viewLifecycleOwner, ObserverAdapter(SendFileCountObserver(messageViewModel, this)))

        messageViewModel.progress.observe(viewLifecycleOwner) {
            if (it != null) {
                // Drives the shared progress bar. Null values are ignored.
                binding.progress.progress = it
            }
        }

        messageViewModel.progressForFile.observe(viewLifecycleOwner) {
            if (it != null) {
                // The pair is passed on as-is to the adapter, which updates the progress shown on
                // a single message.
                adapter.updateProgressForMessage(it.first, it.second)
            }
        }

        // Runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ChatItemsCollector(messageViewModel, this@GroupChatFragment).collect()
        }

        // After each page update a new message scrolls the list down and changed read marks are
        // redrawn; the first finished load hides the loader and goes to the first new message.
        adapter.addOnPagesUpdatedListener(NewMessageHandler(messageViewModel, this))
        adapter.addLoadStateListener { RefreshStateHandler(this).handle(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            LoadStateCollector(this@GroupChatFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val refresh = loadStates.refresh

                // The shared progress bar shows only during a full refresh, not while older or
                // newer pages are being appended.
                binding.progress.visibleIf(refresh is LoadState.Loading)
            }
        }

        // The watermarks only move forward. Example: adapter read mark 40 and view model 45 sets
        // the adapter to 45 and raises isNeedToUpdate, while 45 against 40 changes nothing.
        messageViewModel.isMessageStatusUpdate.observe(viewLifecycleOwner) {
            if (adapter.lastMessageRead < messageViewModel.lastMessageRead) {
                isNeedToUpdate = true
                adapter.lastMessageRead = messageViewModel.lastMessageRead
            }

            if (adapter.lastMessageReceived < messageViewModel.lastMessageReceived) {
                isNeedToUpdate = true
                adapter.lastMessageReceived = messageViewModel.lastMessageReceived
            }

            adapter.notifyDataSetChanged()

            viewLifecycleOwner.lifecycleScope.launch {
                // Newer messages are fetched only when all three hold: a watermark moved, the
                // latest server message id is above the last loaded id, and firstNewPosition is
                // before the last row.
                if (isNeedToUpdate
                    && groupMessageViewModel.lastMessageIdUpdate > messageViewModel.lastMessageId
                    && firstNewPosition < adapter.itemCount - 1
                ) {
                    messageViewModel.getNewGroupMessage(messageViewModel.currentChatId)
                }
            }
        }

        messageViewModel.isOnline.observe(viewLifecycleOwner) {
            // A change in online status refreshes the header text.
            setParticipant()
        }


        messageViewModel.isFileExist.observe(viewLifecycleOwner) {
            // Set once the view model has prepared a file for forwarding. forward() then opens the
            // forward screen with the pending model.
            if (it == true) {
                forward()
                messageViewModel.isFileExist.value = false
            }
        }

        messageViewModel.downloadFile.observe(viewLifecycleOwner) {
            // Shows or hides the download panel on each emitted value.
            binding.clDownloadFile.visibleIf(it!!)
        }

        messageViewModel.socketError.observe(viewLifecycleOwner) {
            if (it == true) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tv_error),
                    Toast.LENGTH_SHORT
                ).show()

                // The error is reset after the toast so it appears once per error.
                messageViewModel.socketError.value = false
            }
        }
    }

    /**
     * The guard is needed because delayed handlers and observers can call this while the fragment
     * is hidden or detached.
     */
    internal fun setParticipant() {
        if (isVisible && isAdded) {
            binding.tvParticipant.text = getString(
                R.string.tv_participant_count,
                messageViewModel.chatsUser.value?.data?.size.toString()
            )
        }
    }

    /**
     * Stores the id of the last item in the snapshot. A last item that is not a message stores -1,
     * and an empty snapshot leaves the id unchanged.
     */
    internal fun setLastID() {
        if (adapter.snapshot().items.isNotEmpty()) {
            messageViewModel.lastMessageId = when (val item = adapter.snapshot().items.last()) {
                is ChatItemsForAdapter.MyMessage -> item.id
                is ChatItemsForAdapter.OtherMessage -> item.id
                else -> -1
            }
        }
    }

    /**
     * A null file is ignored. The gallery gets the file JSON, the chat key, and the chat id as a
     * string.
     */
    private fun initFileProcessing(file: ChatItemsForAdapter.FileMessage?) {
        file?.let { model ->
            val bundle = Bundle().apply {
                putString("fileInfo", Gson().toJson(model))
                putString("chatKey", messageViewModel.chatKeyString)
                putString("currentChatId", messageViewModel.currentChatId.toString())
            }
            findNavController().navigate(R.id.action_groupChatFragment_to_imageGalleryFragment, bundle)
        }
    }

    private fun setListener() {
        binding.etSendMessage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if(s != null ) {
                    val lengthSymbol = s.length

                    // Sends a typing notice at length 2 and at every multiple of 10: 0, 10, 20 and
                    // so on.
                    if (lengthSymbol == 2 || lengthSymbol % 10 == 0) {
                        messageViewModel.sendPrint()
                    }

                    if (lengthSymbol > 0) {
                        // Only the last space-separated word is checked. "@" alone lists all
                        // members, and "@an" lists members whose nickname contains "an" in any
                        // case. Both cases update the send buttons before returning early, and
                        // every other case hides the list.
                        val split = s.split(" ")

                        if (split.last().isNotEmpty()) {
                            if (split.last().substring(0, 1).contains("@")) {
                                val nick = split.last().substring(0, 1)

                                if (nick == "@") {
                                    if (split.last().length == 1) {
                                        groupMessageViewModel.chatsUsers?.data?.let {
                                            binding.rvUsers.visible()
                                            usersAdapter.list.submitList(it)
                                        }

                                        setVisibleAction(binding, s)

                                        return
                                    } else {
                                        groupMessageViewModel.chatsUsers?.data?.let {
                                            binding.rvUsers.visible()

                                            usersAdapter.list.submitList(it.filter { user ->
                                                user.user.nickname?.contains(split.last().substring(1), true) == true
                                            })
                                        }

                                        setVisibleAction(binding, s)

                                        return
                                    }
                                }
                            }

                            binding.rvUsers.gone()
                        } else {
                            binding.rvUsers.gone()
                        }
                    } else {
                        binding.rvUsers.gone()
                    }
                }

                setVisibleAction(binding, s)
            }
        })

        binding.ivBack.setOnClickListener {
            // Leaves the socket room before going back. The system back path in onBack does not do
            // this.
            messageViewModel.leaveRoom(messageViewModel.currentChatId)
            onBack()
        }

        binding.ivAddFile.setOnClickListener {
            pickFile()
        }

        binding.ivSendMessage.setOnClickListener {
            // Blank text is not sent, but the field and any pending edit or reply are cleared
            // either way.
            if (binding.etSendMessage.text.toString().isNotEmpty()) {
                messageViewModel.sendMessage(binding.etSendMessage.text.toString())
            }

            binding.etSendMessage.setText("")
            clearActionOnMsg()
        }

        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll event updates the down button and the read status, and clears the
                // new-message marker after 500 ms.
                showBtnDown(binding, recyclerView)
                Handler(Looper.getMainLooper()).postDelayed({
                    clearNewPosition()
                }, 500)
            }
        })

        binding.ivFastSend.setOnClickListener {
            // Toggles the quick-send panel open and closed.
            binding.llFastSend.visibleIf(binding.llFastSend.visibility != View.VISIBLE)
        }

        // Each quick-send button hides the panel and sends its own fixed text.
        binding.tvThumbsUp.setOnClickListener {
            binding.llFastSend.gone()
            messageViewModel.sendMessage("\uD83D\uDC4D")
        }

        binding.tvArm.setOnClickListener {
            binding.llFastSend.gone()
            messageViewModel.sendMessage("\uD83E\uDEE1")
        }

        binding.tvPlus.setOnClickListener {
            binding.llFastSend.gone()
            messageViewModel.sendMessage("✚")
        }

        binding.tvOk.setOnClickListener {
            binding.llFastSend.gone()
            messageViewModel.sendMessage("\uD83C\uDD97")
        }

        binding.ivToDown.setOnClickListener {
            // The smooth scroll runs first, and after 752 ms a direct jump makes sure the list
            // ends on the last item.
            toLastMessage(delay = 752)
        }

        // Returning false lets the touch carry on to the view's own handling after the menu is
        // hidden.
        binding.clRoot.setOnTouchListener { _, _ ->
            hideMenu(binding)
            false
        }

        binding.etSendMessage.setOnTouchListener { _, _ ->
            hideMenu(binding)
            false
        }

        binding.rvMessage.setOnTouchListener { _, _ ->
            hideMenu(binding)
            false
        }

        binding.ivToDown.setOnTouchListener { _, _ ->
            hideMenu(binding)
            false
        }

        binding.tvEdit.setOnClickListener {
            binding.clEditMsg.visible()

            // For a file message the file name is edited instead of the message text. The text
            // goes into the input field with the cursor at its end.
            val msg = if (messageViewModel.myMessage?.type == MessageType.FILE.type) {
                messageViewModel.myMessage?.file?.fileName ?: ""
            } else {
                messageViewModel.myMessage?.msg
            }

            binding.etSendMessage.setText(msg)
            binding.etSendMessage.setSelection(binding.etSendMessage.text.length)
            binding.tvEditMsg.text = msg
            binding.tvEditMsgTitle.text = getString(R.string.tv_edit_msg_title)

            binding.clMenu.gone()

            // Marks the next send as an edit of the stored myMessage.
            messageViewModel.isEditMessage = true
            messageViewModel.actionMessageType = ActionMsgType.EDIT
        }

        binding.ivCloseEditMsg.setOnClickListener {
            // Cancels the edit or reply and empties both the input field and the quoted text.
            clearActionOnMsg()
            binding.etSendMessage.setText("")
            binding.tvEditMsg.text = ""
            binding.clEditMsg.gone()
        }

        binding.tvDelete.setOnClickListener {
            // Deletes the message stored by the last long press.
            messageViewModel.deleteMessage()
            binding.clMenu.gone()
        }

        binding.tvForward.setOnClickListener {
            model = if (messageViewModel.isMyMsgAction == true) {
                val msg = messageViewModel.myMessage

                val msgText = when (msg?.type) {
                    MessageType.FILE.type -> {
                        msg?.file?.fileName ?: ""
                    }

                    else -> msg?.msg ?: ""
                }

                ForwardMsgModel(
                    msg = msgText,
                    nick = messageViewModel.getNickById(msg?.userId ?: -1),
                    avatar = msg?.avatar ?: "",
                    forwardUserId = if (msg?.type == MessageType.FORWARD_USER_TEXT.type ||
                        msg?.type == MessageType.FORWARD_USER_FILE.type
                    ) {
                        msg?.forwardSenderId ?: -1
                    } else {
                        msg?.userId ?: -1
                    },
                    type = msg?.type ?: MessageType.ORDINARY.type,
                    file = msg?.file
                )
            } else {
                val msg = messageViewModel.otherMessage

                val msgText = when (msg?.type) {
                    MessageType.FILE.type -> {
                        msg?.file?.fileName ?: ""
                    }

                    else -> msg?.msg ?: ""
                }

                ForwardMsgModel(
                    msg = msgText,
                    nick = messageViewModel.getNickById(msg?.userId ?: -1),
                    avatar = msg?.avatar ?: "",
                    forwardUserId = if (msg?.type == MessageType.FORWARD_USER_TEXT.type ||
                        msg?.type == MessageType.FORWARD_USER_FILE.type
                    ) {
                        msg?.forwardSenderId ?: -1
                    } else {
                        msg?.userId ?: -1
                    },
                    type = msg?.type ?: MessageType.ORDINARY.type,
                    file = msg?.file
                )
            }

            // A file message first goes through processFile, and navigation waits for isFileExist.
            // Any other message navigates right away.
            if (model?.type == MessageType.FILE.type) {
                model?.let {
                    messageViewModel.processFile(it, requireActivity().filesDir)
                }
            } else {
                forward()
            }

            binding.clMenu.gone()
        }

        binding.tvReplay.setOnClickListener {
            binding.clEditMsg.visible()

            // Unlike Edit, Reply only quotes the message and leaves the input field untouched.
            binding.tvEditMsg.text = getMsg()
            binding.tvEditMsgTitle.text = getString(R.string.tv_replay_msg_title)

            binding.clMenu.gone()

            // Reuses the edit flag and marks the action as REPLAY.
            messageViewModel.isEditMessage = true
            messageViewModel.actionMessageType = ActionMsgType.REPLAY
        }

        binding.tvCopy.setOnClickListener {
            // Copies the stored message, using the file name for file messages.
            requireContext().copyTextToClipboard(getMsg())
            binding.clMenu.gone()
        }

        binding.tvTitle.setOnClickListener {
            openGroupSettings()
        }

        binding.ivAvatar.setOnClickListener {
            openGroupSettings()
        }
    }

    private fun openGroupSettings() {
        if (chatItem != null) {
            chatItem?.let {
                val bundle = Bundle().apply {
                    // Runs inside apply, so updateAfterCall is cleared before the chat JSON is
                    // added and the screen opens.
                    callRepository.callViewModel?.updateAfterCall = false
                    putString("chatInfo", Gson().toJson(it))
                }

                findNavController().navigate(R.id.action_groupChatFragment_to_settingsGroupFragment, bundle)
            }
        }
    }

    /**
     * File and forwarded-file messages give their file name, and other messages give their text.
     * The result is null when no message is stored.
     */
    private fun getMsg(): String? {
        return if (messageViewModel.isMyMsgAction == true) {
            when (messageViewModel.myMessage?.type) {
                MessageType.FILE.type,
                MessageType.FORWARD_USER_FILE.type -> {
                    messageViewModel.myMessage?.file?.fileName
                }

                else -> messageViewModel.myMessage?.msg
            }
        } else {
            when (messageViewModel.otherMessage?.type) {
                MessageType.FILE.type,
                MessageType.FORWARD_USER_FILE.type -> {
                    messageViewModel.otherMessage?.file?.fileName
                }

                else -> messageViewModel.otherMessage?.msg
            }
        }
    }

    private fun forward() {
        model?.let {
            val bundle = bundleOf(
                "forwardInfo" to Gson().toJson(model)
            )
            // Cleared before navigating, so a later trigger of isFileExist does not forward the
            // same message again.
            model = null
            findNavController().navigate(R.id.action_groupChatFragment_to_forwardMsgFragment, bundle)
        }
    }

    private fun showMenu(
        anchorView: View,
        isLeft: Boolean,
        type: String,
        touchX: Float,
        touchY: Float
    ) {
        val menu = binding.clMenu

        // Edit is shown only for the user's own messages that are not forwards. This is set before
        // the toggle check below.
        binding.tvEdit.visibleIf(
            isLeft
                    && type != MessageType.FORWARD_USER_FILE.type
                    && type != MessageType.FORWARD_USER_TEXT.type
        )

        // A second long press while the menu is open closes it instead of moving it.
        if (menu.visibility == View.VISIBLE) {
            menu.gone()
            return
        }

        val metrics = anchorView.context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val menuWidth = menu.measuredWidth
        val menuHeight = menu.measuredHeight

        // Example: on a screen 1080 px wide, a menu 400 px wide and a touch at x = 800 do not fit
        // to the right (800 + 400 > 1080), so x becomes 400. If neither side fits, the menu is
        // placed against the right edge.
        val finalX = when {
            touchX + menuWidth <= screenWidth -> touchX
            touchX - menuWidth >= 0 -> touchX - menuWidth
            else -> (screenWidth - menuWidth).toFloat() // fallback
        }

        val keyboardVisible = isKeyboardVisible(anchorView)

        // With the keyboard open, or when the menu would pass the bottom edge, it opens above the
        // touch point, with y clamped at 0.
        val finalY = when {
            keyboardVisible || touchY + menuHeight > screenHeight -> {
                (touchY - menuHeight).coerceAtLeast(0f)
            }

            else -> touchY
        }

        menu.x = finalX
        menu.y = finalY

        menu.visible()
    }

    private fun isKeyboardVisible(view: View): Boolean {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.rootView.height
        // The keyboard counts as open when more than 150 px of the root view lies below the
        // visible window frame.
        return screenHeight - rect.bottom > 150
    }

    private fun hideMenu(binding: FragmentGroupBinding) {
        // Also hides the mention suggestions, so any touch closes both.
        binding.clMenu.gone()
        binding.rvUsers.gone()
    }

    private fun showBtnDown(binding: FragmentGroupBinding, recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // findLastVisibleItemPosition gives -1 when no row is visible, and getLastVisibleItem
        // ignores that value.
        getLastVisibleItem(lastVisibleItemPosition)

        val itemTotal = layoutManager.itemCount

        isScrolled = lastVisibleItemPosition != itemTotal - 1

        Handler(Looper.getMainLooper()).post {
            // Example: with 50 items and last visible position 47, two items remain, so the button
            // shows. At 48 only one remains, so the button and the new-message count are hidden.
            val itemsThatCanBeScrolled = itemTotal - lastVisibleItemPosition - 1

            when {
                itemsThatCanBeScrolled >= 2 -> binding.ivToDown.visible()
                else -> {
                    binding.ivToDown.gone()
                    binding.tvCountNewMessage.gone()
                }
            }
        }
    }

    /**
     * Clears the new-message marker in both the view model and the adapter, using -1 for "none".
     */
    private fun clearNewPosition() {
        messageViewModel.firstNewMsgId = -1
        adapter.newId = -1
    }

    internal fun toLastMessage(delay: Long? = null) {
        // The smooth scroll may stop short while items are still arriving. The delayed
        // scrollToPosition, at 0 ms by default, re-reads itemCount so the list still ends on the
        // last item. An exception falls back to a direct jump.
        binding.rvMessage.adapter?.let { adapter ->
            try {
                val lastPosition = adapter.itemCount - 1

                if (lastPosition >= 0) {
                    val layoutManager = binding.rvMessage.layoutManager as LinearLayoutManager
                    val smoothScroller = object : LinearSmoothScroller(requireContext()) {}.apply {
                        targetPosition = lastPosition
                    }
                    layoutManager.startSmoothScroll(smoothScroller)

                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.rvMessage.scrollToPosition(adapter.itemCount - 1)
                    }, delay ?: 0L)
                }

            } catch (e: Exception) {
                val lastPosition = adapter.itemCount - 1

                if (lastPosition >= 0) {
                    binding.rvMessage.scrollToPosition(lastPosition)
                }
            }
        }
    }

    private fun getLastVisibleItem(lastVisibleItemPosition: Int) {
        if (lastVisibleItemPosition != -1) {
            // The snapshot index is the adapter position. Only message items trigger a read
            // status.
            adapter.snapshot().items[lastVisibleItemPosition].let { msg ->
                when (msg) {
                    is ChatItemsForAdapter.MyMessage -> {
                        readMessage(msg.chatListId, msg.id)
                    }

                    is ChatItemsForAdapter.OtherMessage -> {
                        readMessage(msg.chatListId, msg.id)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun readMessage(chatListId: Int, messageId: Int) {
            // Example: the first visible id 10 sends READ and sets both fields to 10. Scrolling
            // back to 8 only sets lastMessage to 8. Then 9 sends nothing, because 9 is below
            // lastReadMessage 10, and 12 sends READ again.
            if ((lastMessage == 0 || lastMessage < messageId) && lastReadMessage <= messageId) {
                messageViewModel.readMessage(chatListId, messageId, MessageStatusType.READ.type)

                lastReadMessage = messageId
            }

            lastMessage = messageId
    }

    private fun setVisibleAction(binding: FragmentGroupBinding, s: Editable?) {
        // The quick-send button shows for empty text and the send button for non-empty text.
        binding.ivFastSend.visibleIf(s.isNullOrEmpty())
        binding.ivSendMessage.visibleIf(!s.isNullOrEmpty())
    }

    /**
     * A missing or unparsable chatInfo makes this method throw, and onViewCreated turns that into
     * the toast and back navigation.
     */
    private fun initStartValue() {
        groupMessageViewModel.addMessageObserveWebSocketEventObserver()
        groupMessageViewModel.addCreatePublicChatObserveWebSocketEventObserver()

        with(binding) {
            val chatInfo = requireArguments().getString("chatInfo")
            val forwardFileInfo = requireArguments().getString("forwardFileInfo")

            val item = Gson().fromJson(chatInfo, ChatsItem::class.java)
            chatItem = item
            // A value already held by the view model wins over the status in the arguments. So an
            // invite received earlier still counts after the view is recreated.
            isExcluded = groupMessageViewModel.isExcluded ?: (item.status == ChatStatus.EXCLUDED.type)
            groupMessageViewModel.isExcluded = isExcluded

            if (isExcluded) {
                binding.gExcluded.gone()
                binding.tvExcluded.visible()
            }

            // Asks for a fresh copy of the chat, which arrives later through the chatInfo
            // observer. A missing id is sent as -1.
            messageViewModel.getSpecificChat(item.id ?: -1)

            val forwardInfo = Gson().fromJson(forwardFileInfo, ForwardMsgModel::class.java)

            forwardInfo?.let {
                forwardUserId = it.forwardUserId
            }

            tvTitle.text = item.title
            type = item.type ?: ChatType.GROUP.type

            messageViewModel.chatsItem = item
            messageViewModel.setChatKey(item.chatKey ?: "")
            setParticipant()
            messageViewModel.isOnline.value = item.isOnline
            // Both view models use 0 when the chat has no id. Room joins and message fetches use
            // this value.
            messageViewModel.currentChatId = item.id ?: 0
            groupMessageViewModel.currentChatId = item.id ?: 0

            // A pending forwarded file is handled once, and its argument is removed so recreation
            // does not send it again. It is read after the chat key is set, as the lookup can
            // finish at once.
            if (forwardInfo != null && forwardInfo.file != null) {
                messageViewModel.getFileForForward(forwardInfo.file!!)
                requireArguments().remove("forwardFileInfo")
            }

            messageViewModel.getMessage(messageViewModel.currentChatId)

            // Hides the activity's bottom navigation while the chat is open.
            mainActivity()?.setVisibleNavigation(false)

            binding.rvMessage.adapter = adapter
            binding.rvUsers.adapter = usersAdapter

            // Draws sticky headers based on the adapter's items.
            binding.rvMessage.addItemDecoration(StickyHeaderItemDecoration(adapter))

            keyboardToggle = KeyboardUtils.addKeyboardToggleListener(
                requireActivity(),
                object : KeyboardUtils.SoftKeyboardToggleListener {
                    override fun onToggleSoftKeyboard(isVisible: Boolean) {
                        // Jumps to the last message whenever the soft keyboard opens.
                        if (isVisible) {
                            toLastMessage()
                        }
                    }
                })

            // onDestroyView removes only the message and print observers out of the four added
            // here.
            messageViewModel.addMessageObserveWebSocketEventObserver()
            messageViewModel.addPrintObserveWebSocketEventObserver()
            messageViewModel.addFailObserveWebSocketEventObserver()
            messageViewModel.addMessageStatusObserveWebSocketEventObserver()

            // The room is joined here and left only by the back arrow.
            messageViewModel.joinRoom(messageViewModel.currentChatId)
            val ava = item.avatar
            if (!ava.isNullOrEmpty()) {
                // Avatar paths without "http" are loaded from the API host. Memory and disk
                // caching are both turned off, so the image is reloaded each time the screen
                // opens.
                Glide.with(ivAvatar.context)
                    .load(if (ava.contains("http")) ava else "https://global-api.chat.example" + ava)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves the failure to Glide's default handling after
                            // the initials placeholder is applied.
                            setPlaceholder(binding, item)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(ivAvatar)

                // The tint and initials are removed before the image loads. A failed load puts
                // them back through setPlaceholder.
                ivAvatar.colorFilter = null
                tvIcon.gone()
            } else {
                setPlaceholder(binding, item)
            }
        }
    }

    private fun setPlaceholder(
        binding: FragmentGroupBinding,
        chatItem: ChatsItem
    ) {
        // The tint color comes from the chat title, so each title keeps the same color. Initials
        // fall back to those of "We" when the title is null.
        binding.ivAvatar.setColorFilter(
            PorterDuffColorFilter(
                ColorHelper.stringToRgb(chatItem.title),
                PorterDuff.Mode.SRC_ATOP
            )
        )

        binding.tvIcon.text = MessageParseHelper.getInitials(chatItem.title ?: "We")
        binding.tvIcon.visible()
    }

    private fun mainActivity(): MainActivity? {
        // Gives null when the fragment sits in some other activity, so the callers then skip their
        // action.
        return if (requireActivity() is MainActivity) requireActivity() as MainActivity else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the keyboard listener and two of the socket observers that initStartValue added.
        keyboardToggle?.remove()
        messageViewModel.removeObserverMessageObserveWebSocketEventObserver()
        messageViewModel.removeObserverPrintWebSocketEventObserver()
    }

    private fun onBack() {
        // Uses the activity's back handling. Unlike the back arrow, it does not leave the room.
        mainActivity()?.onBackPressed()
    }
}
