/*
 * Renders a paged group chat as a RecyclerView list of date separators, own messages, other
 * members' messages and system notices, with one view holder class per item subtype. Items arrive
 * through PagingDataAdapter and are diffed with ids chosen per subtype. On each bind the adapter
 * passes its own state to the holder along with the host's callbacks: the member list, the read
 * and received thresholds, the new-message id, upload progress and the hide-messages setting.
 * Upload progress reaches rows only through updateProgressForMessage, which stores the value and
 * rebinds the row. The adapter also drives a sticky date header by walking back from any position
 * to the nearest Date item.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsUsers
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ItemDateBinding
import dalvirex.wewe.databinding.ItemMyMessageBinding
import dalvirex.wewe.databinding.ItemOtherMessageGroupBinding
import dalvirex.wewe.databinding.ItemSystemMsgBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.adapter.StickyHeaderItemDecoration
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ProgressSendFile
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.setupMentions
import dalvirex.wewe.utils.extension.toDp
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.file.FileHelper

/**
 * The callbacks go to the holders unchanged: openFile on file taps, selectMessage on long press
 * with raw touch coordinates, clickItem on any row tap, onMentionClicked through setupMentions,
 * and clearNew once the row marked new is bound. settings supplies hideMsg and the local value
 * used for header dates.
 */
class GroupChatAdapter(
    val settings: UserSettingsRepository,
    private val openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
    private val clearNew: () -> Unit,
    private val selectMessage:
        (ChatItemsForAdapter, View, Boolean, Float, Float) -> Unit,
    private val clickItem: (ChatItemsForAdapter) -> Unit,
    private val onMentionClicked: (String) -> Unit
) : PagingDataAdapter<ChatItemsForAdapter, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Member list used to turn user ids into nicknames in other-message and system rows; while it
     * is null every lookup falls back to "user".
     */
    var chatsUsers: ChatsUsers? = null
    private var lastItem: ChatItemsForAdapter? = null
    /**
     * Id of the other-member message to badge as new, compared with OtherMessage.id in
     * checkNewMessage; -1 turns the badge off.
     */
    var newId = -1
    /**
     * Own messages whose id is at or below this value show the read icon; the default -1 puts
     * every non-negative id above it.
     */
    var lastMessageRead = -1
    /**
     * Checked only after lastMessageRead fails: ids at or below it show the received icon.
     */
    var lastMessageReceived = -1
    /**
     * Upload progress keyed by own message id. updateProgressForMessage fills it, FILE rows read
     * it during binding, and entries are updated in place rather than removed in this class.
     */
    private val listProgress = mutableListOf<ProgressSendFile>()

    companion object {

        // View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
        // two must stay in step.
        private const val TYPE_DATE = 0
        private const val TYPE_MY_MESSAGE = 1
        private const val TYPE_OTHER_MESSAGE = 2
        private const val SYSTEM_MESSAGE = 3

        // Identity is decided per subtype: dates by their text, system notices by id, and own and
        // others' messages by messageId. Items of different subtypes are never the same, so
        // DiffUtil shows a change of subtype as a removal plus an insertion.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatItemsForAdapter>() {
            override fun areItemsTheSame(oldItem: ChatItemsForAdapter, newItem: ChatItemsForAdapter):
                    Boolean {
                return when {
                    oldItem is ChatItemsForAdapter.Date && newItem is ChatItemsForAdapter.Date -> {
                        oldItem.text == newItem.text
                    }
                    oldItem is ChatItemsForAdapter.SystemMessage &&
                        newItem is ChatItemsForAdapter.SystemMessage -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is ChatItemsForAdapter.MyMessage && newItem is ChatItemsForAdapter.MyMessage -> {
                        oldItem.messageId == newItem.messageId
                    }
                    oldItem is ChatItemsForAdapter.OtherMessage && newItem is ChatItemsForAdapter.OtherMessage -> {
                        oldItem.messageId == newItem.messageId
                    }
                    else -> {
                        false
                    }
                }
            }
            // Contents compare with equals, so any field that differs under equals rebinds the
            // row.
            override fun areContentsTheSame(
                oldItem: ChatItemsForAdapter,
                newItem: ChatItemsForAdapter
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * A null placeholder from paging matches no branch and reaches the else, which throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatItemsForAdapter.Date -> TYPE_DATE
            is ChatItemsForAdapter.MyMessage -> TYPE_MY_MESSAGE
            is ChatItemsForAdapter.OtherMessage -> TYPE_OTHER_MESSAGE
            is ChatItemsForAdapter.SystemMessage -> SYSTEM_MESSAGE
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each view type inflates its own binding without attaching to the parent, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATE -> {
                val binding = ItemDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }
            TYPE_MY_MESSAGE -> {
                val binding = ItemMyMessageBinding.inflate(inflater, parent, false)
                MyMessageViewHolder(binding)
            }
            TYPE_OTHER_MESSAGE -> {
                val binding = ItemOtherMessageGroupBinding.inflate(inflater, parent, false)
                OtherMessageViewHolder(binding)
            }
            SYSTEM_MESSAGE -> {
                val binding = ItemSystemMsgBinding.inflate(inflater, parent, false)
                SystemViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder class and casts the item to the matching subtype. Own messages get
     * the read and received thresholds and the progress list; others get newId and clearNew; both
     * get the settings. Any exception inside, including a failed cast or a null item, is caught
     * and dropped, so the holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = getItem(position)
            if (holder is DateViewHolder) {
                holder.bind(item as ChatItemsForAdapter.Date)
            } else if (holder is SystemViewHolder) {
                holder.bind(item as ChatItemsForAdapter.SystemMessage, chatsUsers)
            } else if (holder is MyMessageViewHolder) {
                lastItem = item
                holder.bind(item as ChatItemsForAdapter.MyMessage,
                    openFile, selectMessage, clickItem,
                    onMentionClicked, lastMessageRead, lastMessageReceived, listProgress, settings)
            } else if (holder is OtherMessageViewHolder) {
                lastItem = item
                holder.bind(item as ChatItemsForAdapter.OtherMessage, newId,
                    clearNew, openFile, selectMessage, clickItem,
                    onMentionClicked, chatsUsers, settings)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Finds the own message whose id (not messageId) matches, then stores or overwrites its
     * progress in listProgress and rebinds that position so the FILE branch reads the new value.
     * If no own message in the snapshot has that id, nothing is recorded. The size check takes a
     * fresh snapshot before notifying, so a position that disappeared after the lookup is not
     * notified.
     */
    fun updateProgressForMessage(messageId: Int, progress: Int) {
        try {
            val currentList = snapshot().items.toMutableList()
            val index = currentList.indexOfFirst { it is ChatItemsForAdapter.MyMessage && it.id == messageId }
            if (index != -1) {
                val existingItem = listProgress.firstOrNull { it.id == messageId }
                if (existingItem != null) {
                    existingItem.progress = progress
                } else {
                    listProgress.add(ProgressSendFile(messageId, progress))
                }
                try {
                    if (snapshot().items.toMutableList().size > index) notifyItemChanged(index)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Walks backwards from itemPosition until isHeader finds a Date item and returns that
     * position; with no Date at or above it the result is 0. Example: with dates at 0 and 3 and
     * messages at 1, 2 and 4, position 2 gives 0 and position 4 gives 3.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    /**
     * The sticky header reuses the date row layout, which is why bindHeaderData treats the header
     * as a ConstraintLayout whose first child is the date TextView.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return dalvirex.wewe.R.layout.item_date
    }

    /**
     * headerPosition usually points at a Date. When getHeaderPositionForItem falls back to 0 on a
     * message, the date is formatted from that item's createdAt by DataHelper.getDateInChat with
     * settings.local. A null item gives an empty string.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val item = getItem(headerPosition)
        val dateText = (item as? ChatItemsForAdapter.Date)?.text
        val layout = header as ConstraintLayout
        val tvDate: TextView = layout.getChildAt(0) as TextView
        tvDate.text = when (item) {
            is ChatItemsForAdapter.Date -> dateText
            is ChatItemsForAdapter.MyMessage -> DataHelper.getDateInChat(item.createdAt, settings.local)
            is ChatItemsForAdapter.SystemMessage -> DataHelper.getDateInChat(item.createdAt, settings.local)
            is ChatItemsForAdapter.OtherMessage -> DataHelper.getDateInChat(item.createdAt, settings.local)
            null -> ""
        }
        // Hides the label whenever the chosen text is empty, which also covers a Date with empty
        // or null text.
        tvDate.visibleIf(tvDate.text.isNotEmpty())
    }

    /**
     * Positions outside 0 until itemCount answer false without calling getItem.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return if (itemPosition >= 0 && itemPosition < itemCount) {
            val item = getItem(itemPosition)
            item is ChatItemsForAdapter.Date
        } else false
    }

    class DateViewHolder(private val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatItemsForAdapter.Date) {
            binding.tvTime.text = item.text
        }
    }

    /**
     * Binds one of the user's own messages. Each type branch shows or hides the optional views it
     * uses and sets margins again, because recycled holders move between message types.
     */
    class MyMessageViewHolder(private val binding: ItemMyMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        // Blurs the given texts
        private fun hideMsg(vararg views: TextView) {
            views.forEach {
                // Blur radii are 10 px horizontally and 8 px vertically. RenderEffect exists only
                // from API 31, which is why the callers check the SDK level.
                it.setRenderEffect(RenderEffect.createBlurEffect(10F, 8F, Shader.TileMode.CLAMP))
            }
        }

        /**
         * Clears the render effect that hideMsg set on the same views.
         */
        private fun showMsg(vararg views: TextView) {
            views.forEach {
                it.setRenderEffect(null)
            }
        }

        fun bind(item: ChatItemsForAdapter.MyMessage,
                 openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
                 selectMessageNew: (ChatItemsForAdapter, View, Boolean, Float, Float) -> Unit,
                 clickItem: (ChatItemsForAdapter) -> Unit,
                 onMentionClicked: (String) -> Unit,
                 lastMessageRead: Int,
                 lastMessageReceived: Int,
                 listProgress: List<ProgressSendFile>,
                 settings: UserSettingsRepository) {
            // On API 31 (S) and up the texts are blurred directly. Older devices show the gHideM
            // overlay group instead, and its visibility follows the setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (settings.hideMsg) {
                    hideMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom)
                }
            } else {
                binding.gHideM.visibleIf(settings.hideMsg)
            }
            // To reveal a message on API 31 and up, a tap on the text clears the blur. Below that,
            // a tap on either overlay view hides the group, and the message text loses its click
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.tvMessage.setOnClickListener { showMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom) }
            } else {
                binding.vHideMM.setOnClickListener { binding.gHideM.gone() }
                binding.tvMessage.setOnClickListener(null)
                binding.tvMessage.isClickable = false
                binding.vHideMT.setOnClickListener { binding.gHideM.gone() }
            }
            // Raw screen coordinates of the last touch-down on this row, written by the touch
            // listener and passed to selectMessage on long press.
            var coordinateX = 0F
            var coordinateY = 0F
            // Branches match item.type against six MessageType codes. Any other type binds nothing
            // specific to a type, so the row keeps its recycled content apart from the hide setup
            // and the root click.
            if (item.type == MessageType.ORDINARY.type) {
                binding.tvForwardFrom.gone()
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                binding.ivFile.gone()
                binding.tvProgress.gone()
                binding.clReplay.gone()
                binding.tvProgress.gone()
                binding.pbDownload.gone()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvEditStatus.gone()
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                // Plain text uses a top margin of 8.toDp and a start margin of 12.toDp, set on
                // every bind because a recycled holder may carry a file or forward layout.
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 8.toDp
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params
                // The listener returns false so the touch still reaches long-click detection; only
                // ACTION_DOWN updates the stored coordinates.
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                // Passing true marks the selection as an own message. Returning true consumes the
                // long press, so it does not also fire the row click.
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)

            } else if (item.type == MessageType.FORWARD_USER_TEXT.type) {
                // The forward label fills the format string with nicknameReplay, and the text
                // moves to a top margin of 28.toDp.
                binding.tvForwardFrom.text = binding.tvForwardFrom.context
                    .getString(R.string.tv_forward_from_, item.nicknameReplay)
                // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the same margin
                // fields apply as in the other branches.
                val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 28.toDp
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params
                binding.tvProgress.gone()
                binding.pbDownload.gone()
                binding.tvForwardFrom.visible()
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                binding.ivFile.gone()
                binding.tvProgress.gone()
                binding.clReplay.gone()
                binding.tvEditStatus.gone()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)

            } else if (item.type == MessageType.FORWARD_USER_FILE.type) {
                // Forwarded files show the file name in tvMessage with a start margin of 52.toDp,
                // together with the download icon and the formatted total size.
                binding.tvForwardFrom.text = binding.tvForwardFrom.context
                    .getString(R.string.tv_forward_from_, item.nicknameReplay)
                val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 34.toDp
                params.marginStart = 52.toDp
                binding.tvMessage.layoutParams = params
                // Both the icon and the name call openFile with the flag set to true.
                binding.ivFile.setOnClickListener {
                    openFile(item.file, true)
                }
                binding.tvMessage.setOnClickListener {
                    openFile(item.file, true)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }
                binding.tvProgress.visible()
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.pbDownload.gone()
                binding.tvForwardFrom.visible()
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                binding.ivFile.visible()
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                binding.clReplay.gone()
                binding.tvEditStatus.gone()
                binding.tvMessage.text = item.file?.fileName
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)

            } else if (item.type == MessageType.FILE.type) {
                binding.tvCallDuration.gone()
                binding.clReplay.gone()
                binding.ivCallType.gone()
                binding.ivFile.visible()
                binding.tvForwardFrom.gone()
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                binding.ivFile.setOnClickListener {
                    openFile(item.file, true)
                }
                binding.tvMessage.setOnClickListener {
                    openFile(item.file, true)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }
                // Progress stays 0 when listProgress has no entry for this id.
                var progress = 0
                listProgress.forEach { i ->
                    if (i.id == item.id) {
                        progress = i.progress
                    }
                }
                // Progress codes: -1 shows the bar with an unknown amount done, 0 hides both bar
                // and text, 100 shows only the total, and any other value shows the bar and a
                // done/total figure.
                when (progress) {
                    -1 -> {
                        binding.tvProgress.visible()
                        binding.pbDownload.visible()
                        binding.tvProgress.text = "---/${FileHelper.formatFileSize(item.file?.size)}"
                    }

                    0 -> {
                        binding.tvProgress.gone()
                        binding.pbDownload.gone()
                    }

                    100 -> {
                        binding.tvProgress.visible()
                        binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                        binding.pbDownload.gone()
                        binding.pbDownload.gone()
                    }

                    else -> {
                        binding.pbDownload.visible()
                        binding.tvProgress.visible()
                        // Integer division by 2^20 truncates. A size of 5242880 with progress 40
                        // gives fullSize 5 and progressSize 2, so the text is "2/5 Mb". Sizes
                        // below 2^20, or a missing file, give 0.
                        val fullSize = (item.file?.size ?: 1L)/(1048576)
                        val progressSize = (progress*fullSize)/100
                        binding.tvProgress.text = "$progressSize/$fullSize Mb"
                    }
                }
                binding.tvProgress.visible()
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.tvMessage.text = item.file?.fileName
                binding.tvEditStatus.gone()
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                // File rows use a top margin of 12.toDp and a start margin of 52.toDp.
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 12.toDp
                params.marginStart = 52.toDp
                binding.tvMessage.layoutParams = params
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)

            } else if (item.type == MessageType.UPDATED.type) {
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                binding.ivFile.gone()
                binding.tvProgress.gone()
                binding.tvProgress.gone()
                binding.pbDownload.gone()
                binding.clReplay.gone()
                binding.tvForwardFrom.gone()
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
                // Only edited rows show tvEditStatus, and the time comes from updateAt instead of
                // createdAt.
                binding.tvEditStatus.visible()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                item.updateAt?.let {
                    binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(it)
                }
                val paramsM = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                paramsM.topMargin = 8.toDp
                paramsM.marginStart = 12.toDp
                binding.tvMessage.layoutParams = paramsM
                // tvTime gets an end margin of 4.toDp in edited and reply rows.
                val params = binding.tvTime.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = 4.toDp
                binding.tvTime.layoutParams = params
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }

            } else if (item.type == MessageType.REPLY.type) {
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
                binding.tvCallDuration.gone()
                binding.tvEditStatus.gone()
                binding.tvProgress.gone()
                binding.tvForwardFrom.gone()
                binding.tvProgress.gone()
                binding.pbDownload.gone()
                binding.ivCallType.gone()
                binding.ivFile.gone()
                binding.clReplay.visible()
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
                // The quoted nickname and text fill the reply block, and the message text sits at
                // a top margin of 4.toDp.
                binding.tvReplayTitle.text = item.nicknameReplay
                binding.tvReplayMsg.text = item.msgReplay
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, true, coordinateX, coordinateY)
                    true
                }
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 4.toDp
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params
                val paramsTime = binding.tvTime.layoutParams as ViewGroup.MarginLayoutParams
                paramsTime.marginEnd = 4.toDp
                binding.tvTime.layoutParams = paramsTime
                // Reply block matches the message width unless the quoted text or nickname is relatively long
                binding.clReplay.post {
                    val param = binding.clReplay.layoutParams as ConstraintLayout.LayoutParams
                    // Example: a 20-character message gives a threshold of 8.0, so a quoted text
                    // or nickname of 9 characters sets the width to 0, which ConstraintLayout
                    // treats as match constraints. Otherwise the block copies tvMessage's measured
                    // width, read inside post so layout has already run.
                    if (item.msg.length * 0.4 < item.msgReplay.length
                        || item.msg.length * 0.4 < (item.nicknameReplay?.length ?: 0)) {
                        param.width = 0.toDp
                    } else {
                        param.width = binding.tvMessage.width
                    }
                    binding.clReplay.layoutParams = param
                }
            }

            // The root click listener is set after every branch, so a tap on any row, including
            // one of an unmatched type, reports the item.
            binding.root.setOnClickListener {
                clickItem(item)
            }
        }

        /**
         * Chooses the status icon from the id thresholds. With lastMessageRead 10 and
         * lastMessageReceived 15, id 8 shows read, 12 shows received and 20 shows sent. The icon
         * is made visible on every call.
         */
        private fun changeMessageSatus(
            binding: ItemMyMessageBinding,
            item: ChatItemsForAdapter.MyMessage,
            lastMessageRead: Int,
            lastMessageReceived: Int
        ) {
            val messageStatus = if (item.id <= lastMessageRead) {
                R.drawable.ic_message_read
            } else if (item.id <= lastMessageReceived) {
                R.drawable.ic_message_received
            } else {
                R.drawable.ic_message_send
            }
            binding.ivMessageStatus.visible()
            binding.ivMessageStatus.setImageResource(messageStatus)
        }
    }

    /**
     * Binds another member's message in a group. It works like the own-message holder but shows
     * the sender's nickname, has no status icon and passes false on selection. After the type
     * branch it checks the new-message badge.
     */
    class OtherMessageViewHolder(private val binding: ItemOtherMessageGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        // Blurs the given texts
        private fun hideMsg(vararg views: TextView) {
            views.forEach {
                it.setRenderEffect(RenderEffect.createBlurEffect(10F, 8F, Shader.TileMode.CLAMP))
            }
        }

        private fun showMsg(vararg views: TextView) {
            views.forEach {
                it.setRenderEffect(null)
            }
        }

        fun bind(item: ChatItemsForAdapter.OtherMessage, newId: Int, clearNew: () -> Unit,
                 openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
                 selectMessageNew: (ChatItemsForAdapter, View, Boolean, Float, Float) -> Unit,
                 clickItem: (ChatItemsForAdapter) -> Unit,
                 onMentionClicked: (String) -> Unit,
                 chatsUser: ChatsUsers?,
                 settings: UserSettingsRepository
        ) {
            // Same API split as for own messages, with the sender's nickname also blurred or
            // covered by gHideO.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (settings.hideMsg) {
                    hideMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom, binding.tvNickInGroupChat)
                }
            } else {
                binding.gHideO.visibleIf(settings.hideMsg)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.tvMessage.setOnClickListener { showMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom, binding.tvNickInGroupChat) }
            } else {
                binding.vHideOM.setOnClickListener { binding.gHideO.gone() }
                binding.tvMessage.setOnClickListener(null)
                binding.tvMessage.isClickable = false
                binding.vHideOT.setOnClickListener { binding.gHideO.gone() }
            }
            var coordinateX = 0F
            var coordinateY = 0F
            if (item.type == MessageType.ORDINARY.type) {
                // The nickname comes from a full scan of the member list on each bind.
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.tvCallDuration.gone()
                binding.tvForwardFrom.gone()
                binding.ivFile.gone()
                binding.tvProgress.gone()
                binding.clReplay.gone()
                binding.tvEditStatus.gone()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                // false tells selectMessage the item belongs to another member.
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params
            } else if (item.type == MessageType.FORWARD_USER_TEXT.type) {
                binding.tvForwardFrom.text = binding.tvForwardFrom.context
                    .getString(R.string.tv_forward_from_, item.nicknameReplay)
                binding.tvProgress.gone()
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.tvForwardFrom.visible()
                binding.tvCallDuration.gone()
                binding.ivFile.gone()
                binding.clReplay.gone()
                binding.tvEditStatus.gone()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 18.toDp
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params
            } else if (item.type == MessageType.FORWARD_USER_FILE.type) {
                binding.tvForwardFrom.text = binding.tvForwardFrom.context
                    .getString(R.string.tv_forward_from_, item.nicknameReplay)
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.ivFile.setOnClickListener {
                    openFile(item.file, true)
                }
                binding.tvMessage.setOnClickListener {
                    openFile(item.file, true)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                binding.tvProgress.visible()
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.tvForwardFrom.visible()
                binding.tvCallDuration.gone()
                binding.ivFile.visible()
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                binding.clReplay.gone()
                binding.tvEditStatus.gone()
                binding.tvMessage.text = item.file?.fileName
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 22.toDp
                params.marginStart = 4.toDp
                binding.tvMessage.layoutParams = params
            } else if (item.type == MessageType.FILE.type) {
                binding.tvCallDuration.gone()
                binding.ivFile.visible()
                binding.tvForwardFrom.gone()
                binding.clReplay.gone()
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 4.toDp
                params.marginStart = 4.toDp
                binding.tvMessage.layoutParams = params
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                // Here openFile gets false, while forwarded files and own file rows pass true.
                binding.ivFile.setOnClickListener {
                    openFile(item.file, false)
                }
                binding.tvMessage.setOnClickListener {
                    openFile(item.file, false)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                // File rows from other members show only the formatted total size; no upload
                // progress applies to them.
                binding.tvProgress.visible()
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.tvMessage.text = item.file?.fileName
                binding.tvEditStatus.gone()
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
            } else if (item.type == MessageType.UPDATED.type) {
                binding.tvCallDuration.gone()
                binding.ivFile.gone()
                binding.tvForwardFrom.gone()
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.clReplay.gone()
                binding.tvEditStatus.visible()
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                item.updateAt?.let {
                    binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(it)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                val params = binding.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 12.toDp
                binding.tvMessage.layoutParams = params

            } else if (item.type == MessageType.REPLY.type) {
                binding.tvCallDuration.gone()
                binding.tvEditStatus.gone()
                binding.tvForwardFrom.gone()
                binding.tvProgress.gone()
                binding.clReplay.visible()
                // Reply rows set the nickname's top margin to 4.toDp.
                val params = binding.tvNickInGroupChat.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 4.toDp
                binding.tvNickInGroupChat.layoutParams = params
                binding.tvNickInGroupChat.text = getNickById(item.userId, chatsUser)
                binding.ivFile.gone()
                binding.tvReplayTitle.text = item.nicknameReplay
                binding.tvReplayMsg.text = item.msgReplay
                binding.tvMessage.setupMentions(item.msg, onMentionClicked)
                binding.tvTime.text = DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        coordinateX = event.rawX
                        coordinateY = event.rawY
                    }
                    false
                }
                itemView.setOnLongClickListener { view ->
                    selectMessageNew(item, view, false, coordinateX, coordinateY)
                    true
                }
                // Reply block matches the message width unless the quoted text or nickname is relatively long
                binding.clReplay.post {
                    val param = binding.clReplay.layoutParams as ConstraintLayout.LayoutParams
                    // Same width rule as for own replies: width 0 (match constraints) when either
                    // quoted part is longer than 0.4 of the message length, otherwise the measured
                    // message width.
                    if (item.msg.length * 0.4 < item.msgReplay.length
                        || item.msg.length * 0.4 < (item.nicknameReplay?.length ?: 0)) {
                        param.width = 0.toDp
                    } else {
                        param.width = binding.tvMessage.width
                    }
                    binding.clReplay.layoutParams = param
                }
            }
            // Runs for every message type, so a recycled holder also has an earlier badge hidden.
            checkNewMessage(binding, newId, item, clearNew)
            binding.root.setOnClickListener {
                clickItem(item)
            }
        }

        /**
         * Scans every member, and the last match wins. Returns "user" when chatsUser or its data
         * is null or no id matches.
         */
        private fun getNickById(userId: Int, chatsUser: ChatsUsers?): String {
            var name = "user"
            chatsUser?.data?.forEach {
                if (it.user.id == userId) name = it.user.nickname
            }
            return name
        }

        /**
         * Shows tvNew only on the row whose id equals newId and then calls clearNew; a newId of -1
         * means no badge. Because the check runs on bind, it fires when that row is first bound.
         */
        private fun checkNewMessage(
            binding: ItemOtherMessageGroupBinding,
            newId: Int,
            item: ChatItemsForAdapter.OtherMessage,
            clearNew: () -> Unit
        ) {
            if (newId != -1 && item.id == newId) {
                binding.tvNew.visible()
                clearNew()
            } else {
                binding.tvNew.gone()
            }
        }
    }

    /**
     * Builds a one-line notice from the system message type. Invites insert item.text directly,
     * while removals and role changes look up targetId among the members. Other types show an
     * empty string.
     */
    class SystemViewHolder(private val binding: ItemSystemMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatItemsForAdapter.SystemMessage, chatsUsers: ChatsUsers?) {
            val context = binding.tvTime.context
            binding.tvTime.text = when (item.type) {
                MessageType.INVITE_USERS.type -> context.getString(R.string.was_added_user, item.text)
                // A null targetId becomes -1, which returns "user" unless some member has id -1.
                MessageType.DELETE_USER.type -> context.getString(R.string.was_deleted_user, getNickById(item.targetId ?: -1, chatsUsers))
                MessageType.CHANGE_ACCESS.type -> context.getString(R.string.was_change_role_user, getNickById(item.targetId ?: -1, chatsUsers), item.text)
                else -> ""
            }
        }
        /**
         * Same lookup as in the other-message holder: the last match wins, with "user" as the
         * fallback.
         */
        private fun getNickById(userId: Int, chatsUser: ChatsUsers?): String {
            var name = "user"
            chatsUser?.data?.forEach {
                if (it.user.id == userId) name = it.user.nickname
            }
            return name
        }
    }
}
