/*
 * Renders a paged private chat as a list of date separators, the user's own messages and other
 * people's messages, and supplies the date for a sticky-header decoration. The paging base class
 * supplies the items, and getItemViewType maps each one to one of three holders. onBindViewHolder
 * hands each holder the adapter's shared state along with the constructor callbacks: the read and
 * received thresholds, the new-message id, the nickname, the upload progress list and the
 * settings. Each holder's bind branches on item.type to set visibility, text, margins and
 * listeners for ordinary, forwarded, file, edited, reply and call-result rows. The public state
 * fields take effect only when a row is bound again, which updateProgressForMessage triggers
 * itself through notifyItemChanged. The sticky-header methods walk backwards from a position to
 * the nearest Date item.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.adapter

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ItemDateBinding
import dalvirex.wewe.databinding.ItemMyMessageBinding
import dalvirex.wewe.databinding.ItemOtherMessageBinding
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ProgressSendFile
import dalvirex.wewe.utils.extension.getToDp
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.file.FileHelper

/**
 * settings is read on every bind for the hideMsg flag, and for settings.local when dates are built
 * for the sticky header. The four callbacks are passed unchanged into the holders' bind calls, so
 * every row tap, long press, file open and new-marker clear made in these rows reaches the owner
 * of this adapter through them.
 */
class PrivateChatAdapter(
    val settings: UserSettingsRepository,
    private val openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
    private val clearNew: () -> Unit,
    private val selectMessage: (ChatItemsForAdapter, View, Boolean, Float, Float) -> Unit,
    private val clickItem: (ChatItemsForAdapter) -> Unit
) : PagingDataAdapter<ChatItemsForAdapter, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    /**
     * The three view type values only need to be distinct, but getItemViewType and
     * onCreateViewHolder must map each value to the same holder class. onBindViewHolder then
     * dispatches on that holder class.
     */
    companion object {
        // Constantes de tipo de vista
        private const val TYPE_DATE = 0
        private const val TYPE_MY_MESSAGE = 1
        private const val TYPE_OTHER_MESSAGE = 2

        // Callback para DiffUtil
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatItemsForAdapter>() {
            // Identity is decided per subtype. Two Date items match on their text, and two
            // messages from the same side match on messageId. A pair of different subtypes never
            // matches, so a message that changes side counts as a removal plus an insertion.
            // Identity uses messageId, while read status and upload progress in this adapter use
            // id.
            override fun areItemsTheSame(oldItem: ChatItemsForAdapter, newItem: ChatItemsForAdapter): Boolean {
                return when {
                    oldItem is ChatItemsForAdapter.Date && newItem is ChatItemsForAdapter.Date ->
                        oldItem.text == newItem.text
                    oldItem is ChatItemsForAdapter.MyMessage && newItem is ChatItemsForAdapter.MyMessage ->
                        oldItem.messageId == newItem.messageId
                    oldItem is ChatItemsForAdapter.OtherMessage && newItem is ChatItemsForAdapter.OtherMessage ->
                        oldItem.messageId == newItem.messageId
                    else -> false
                }
            }

            // Relies on the items' equals. Any difference that equals detects makes DiffUtil
            // rebind the row, which is how edits and other content changes reach an already shown
            // holder.
            override fun areContentsTheSame(oldItem: ChatItemsForAdapter, newItem: ChatItemsForAdapter): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var lastItem: ChatItemsForAdapter? = null

    // Variables para funcionalidad
    var newId = -1
    /**
     * Own message ids at or below this value get the read icon, and ids at or below
     * lastMessageReceived get the received icon. Both start at -1, so every own id above -1 starts
     * as sent. Assigning these fields does not rebind any row by itself.
     */
    var lastMessageRead = -1
    var lastMessageReceived = -1
    /**
     * Fallback reply title in OtherMessageViewHolder, used when the reply's nicknameReplay is null
     * or empty.
     */
    var nick = ""
    /**
     * Upload progress keyed by message id. The same list object is passed into every
     * MyMessageViewHolder bind. Only updateProgressForMessage writes to it, by adding or updating
     * entries, so a stored value stays until it is overwritten. The FILE branch reads -1, 0 and
     * 100 as special cases and treats any other value as a percentage.
     */
    private val listProgress = mutableListOf<ProgressSendFile>()

    /**
     * A null item, as a paging placeholder would be, falls into the else branch and throws. Every
     * position the list asks about must therefore hold a loaded item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatItemsForAdapter.Date -> TYPE_DATE
            is ChatItemsForAdapter.MyMessage -> TYPE_MY_MESSAGE
            is ChatItemsForAdapter.OtherMessage -> TYPE_OTHER_MESSAGE
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each view type value must create the holder class that onBindViewHolder expects for it.
     * Inflating with attachToParent set to false leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATE -> DateViewHolder(ItemDateBinding.inflate(inflater, parent, false))
            TYPE_MY_MESSAGE -> MyMessageViewHolder(ItemMyMessageBinding.inflate(inflater, parent, false))
            TYPE_OTHER_MESSAGE -> OtherMessageViewHolder(ItemOtherMessageBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item cast to a non-null subtype throws here. Any exception from getItem, a cast
        // or a bind is caught, and the holder then keeps the views and listeners from whatever it
        // showed before.
        try {
            val item = getItem(position)
            when (holder) {
                is DateViewHolder -> holder.bind(item as ChatItemsForAdapter.Date)
                is MyMessageViewHolder -> {
                    lastItem = item
                    // lastMessageRead and lastMessageReceived are passed as values, so the row
                    // shows the thresholds as they were at bind time. listProgress is the shared
                    // list itself, so progress stored before a rebind is visible to it.
                    holder.bind(
                        item as ChatItemsForAdapter.MyMessage,
                        openFile,
                        selectMessage,
                        clickItem,
                        lastMessageRead,
                        lastMessageReceived,
                        listProgress,
                        settings
                    )
                }
                is OtherMessageViewHolder -> {
                    lastItem = item
                    // newId and nick are copied at bind time. The holder compares newId with the
                    // item's id to decide whether to show the new marker.
                    holder.bind(
                        item as ChatItemsForAdapter.OtherMessage,
                        newId,
                        clearNew,
                        openFile,
                        selectMessage,
                        clickItem,
                        settings,
                        nick
                    )
                }
            }
        } catch (e: Exception) {
            // Los errores de enlace se ignoran
        }
    }

    /**
     * Stores progress for the own message with the matching id and asks RecyclerView to rebind
     * that row, and the rebind reads the stored value back from listProgress. When no loaded
     * MyMessage has that id, nothing is stored and no row is notified.
     */
    fun updateProgressForMessage(messageId: Int, progress: Int) {
        try {

            // snapshot() captures the items loaded at this moment. The search matches on id, not
            // messageId.
            val currentList = snapshot().items.toMutableList()
            // Only own messages are searched, so progress is tracked for MyMessage rows only. The
            // index found in snapshot().items is then passed to notifyItemChanged as the adapter
            // position.
            val index = currentList.indexOfFirst {
                it is ChatItemsForAdapter.MyMessage && it.id == messageId
            }

            if (index != -1) {
                // Actualizar la lista de progreso
                val existingItem = listProgress.find { it.id == messageId }
                // Keeps one entry per id. Calls for message 7 with 30 and then 60 leave a single
                // entry holding 60.
                if (existingItem != null) {
                    existingItem.progress = progress
                } else {
                    listProgress.add(ProgressSendFile(messageId, progress))
                }

                 try {
                     // A fresh snapshot is taken so the index is checked against the current size
                     // just before notifying. This skips the notify if the list shrank after the
                     // first read.
                     if (snapshot().items.toMutableList().size > index){
                     notifyItemChanged(index)
                     }
                } catch (e: Exception) {
                   e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
    }

    // StickyHeaderItemDecoration implementation
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walks backwards from itemPosition, inclusive, to the nearest Date item. With the items
        // Date, msg, msg, Date, msg, position 4 gives 3 and position 2 gives 0. When no Date lies
        // at or above the position, the result stays 0. A negative start runs the loop once, finds
        // no header and returns 0.
        var headerPosition = 0
        var position = itemPosition
        do {
            if (isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        } while (position >= 0)
        return headerPosition
    }

    /**
     * The sticky header reuses the date row layout, and bindHeaderData depends on that layout's
     * structure.
     */
    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.item_date

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The header position can point at a message when getHeaderPositionForItem returned 0
        // without finding a Date. A message then gets its date from createdAt through
        // DataHelper.getDateInChat with settings.local. A null item gets empty text.
        val item = getItem(headerPosition)
        val date = (item as? ChatItemsForAdapter.Date)?.text

        // Assumes the root of item_date is a ConstraintLayout whose first child is a TextView. If
        // that layout changes, either cast here throws a ClassCastException.
        val tvDate = (header as ConstraintLayout).getChildAt(0) as TextView
        tvDate.text = when (item) {
            is ChatItemsForAdapter.Date -> date
            is ChatItemsForAdapter.MyMessage -> DataHelper.getDateInChat(item.createdAt, settings.local)
            is ChatItemsForAdapter.OtherMessage -> DataHelper.getDateInChat(item.createdAt, settings.local)
            else -> ""
        }
        // Empty text, as produced by a null item, is passed to visibleIf with false.
        tvDate.visibleIf(tvDate.text.isNotEmpty())
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Positions outside 0 until itemCount return false without calling getItem. This lets
        // getHeaderPositionForItem probe any index, including one past the end.
        return if (itemPosition >= 0 && itemPosition < itemCount) {
            getItem(itemPosition) is ChatItemsForAdapter.Date
        } else {
            false // Posición fuera de los límites válidos, se considera que no es un header
        }
    }


    // ViewHolder para mensajes de fecha
    class DateViewHolder(private val binding: ItemDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets only the date text. Date rows get no listeners.
         */
        fun bind(item: ChatItemsForAdapter.Date) {
            binding.tvTime.text = item.text
        }
    }

    // ViewHolder para mis mensajes
    class MyMessageViewHolder(private val binding: ItemMyMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

            /**
             * Blurs each view with radius 10 horizontally and 8 vertically, clamping at the edges.
             * RenderEffect and setRenderEffect need API 31, so bind calls this only behind the
             * SDK_INT check.
             */
            private fun hideMsg(vararg views: TextView) {
                for (view in views) {
                    view.setRenderEffect(
                        RenderEffect.createBlurEffect(10f, 8f, Shader.TileMode.CLAMP)
                    )
                }
            }

            /**
             * Passing null removes any render effect, which undoes hideMsg on the same views.
             */
            private fun showMsg(vararg views: TextView) {
                for (view in views) {
                    view.setRenderEffect(null)
                }
            }


        /**
         * Sets up hiding first, then runs one branch per item.type. Each branch sets the optional
         * views' visibility, texts, margins and listeners, because a recycled holder keeps what
         * the previous item left. Own messages pass true as the third argument of
         * selectMessageNew, and the row tap always goes to clickItem.
         */
        fun bind(
            item: ChatItemsForAdapter.MyMessage,
            openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
            selectMessageNew: (ChatItemsForAdapter, View, Boolean, xC: Float, yC: Float) -> Unit,
            clickItem: (ChatItemsForAdapter) -> Unit,
            lastMessageRead: Int, lastMessageReceived: Int, listProgress: List<ProgressSendFile>,
            settings: UserSettingsRepository
        ) {
            // On API 31 and newer, hidden text is blurred in place. Older versions instead call
            // visibleIf with settings.hideMsg on the gHideM overlay group.
            if (Build.VERSION.SDK_INT >= 31) {
                if (settings.hideMsg) hideMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom)
            } else {
                binding.gHideM.visibleIf(settings.hideMsg)
            }

            if (Build.VERSION.SDK_INT >= 31) {
                // Tapping the message text removes the blur from all four text views. The file
                // branches below set their own tvMessage listener after this one and replace it,
                // so on file rows a tap opens the file instead.
                binding.tvMessage.setOnClickListener {
                    showMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom)
                }
            } else {
                // Below API 31, tapping either overlay view makes the whole gHideM group gone. The
                // tvMessage listener is removed and clicks are disabled, so the text itself does
                // not react to taps.
                binding.vHideMM.setOnClickListener {
                    binding.gHideM.gone()
                }
                binding.tvMessage.setOnClickListener(null)
                binding.tvMessage.isClickable = false

                binding.vHideMT.setOnClickListener {
                    binding.gHideM.gone()
                }
            }



            // A tap on the row itself reaches clickItem for every item type, including types that
            // no branch handles.
            binding.root.setOnClickListener {
                clickItem.invoke(item)
            }

            // xC and yC are locals captured by the touch lambda and the long-click lambda of this
            // bind. Each bind therefore starts them at 0, and a long press reports where the
            // finger last went down on this row.
            var xC = 0f
            var yC = 0f
            // Ordinary text makes every optional view gone, shows the text with its creation time,
            // and shows the status icon.
            if (item.type == MessageType.ORDINARY.type) {
                binding.tvForwardFrom.gone()
                //Call
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                //File
                binding.ivFile.gone()
                //Progress
                binding.tvProgress.gone()
                //Replay
                binding.clReplay.gone()
                //File
                binding.tvProgress.gone()
                //Message
                binding.tvMessage.text = item.msg
                binding.tvEditStatus.gone()
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)

                // Margins are reset in every branch because the same holder may last have shown a
                // forward or file layout. Here the values passed to getToDp are 8 top and 12
                // start.
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                params.topMargin = 8.getToDp()
                params.marginStart = 12.getToDp()
                binding.tvMessage.layoutParams = params
                // ACTION_DOWN stores raw screen coordinates. Returning false leaves the event
                // unconsumed, so the view still detects the long press that reads them.
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    // Returning true consumes the long press, so no click is delivered after it.
                    true
                }
                // Also makes ivMessageStatus visible again, because call rows make it gone on this
                // same holder.
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
            } else if (item.type == MessageType.FORWARD_USER_TEXT.type) {
                //Forward
                binding.tvForwardFrom.text = binding.tvForwardFrom.context.getString(
                    R.string.tv_forward_from_, item.nicknameReplay
                )
                //Message
                val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                // Forwarded text uses 28 top, compared with 8 for ordinary text, while
                // tvForwardFrom is visible and reads the forwarded-from string with
                // nicknameReplay. Casting to ConstraintLayout.LayoutParams works because it
                // extends MarginLayoutParams.
                params.topMargin = 28.getToDp()
                params.marginStart = 12.getToDp()
                binding.tvMessage.layoutParams = params
                //File
                binding.tvProgress.gone()
                binding.tvForwardFrom.visible()
                //Call
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                //File
                binding.ivFile.gone()
                //File
                binding.tvProgress.gone()
                //Replay
                binding.clReplay.gone()
                //Message
                binding.tvEditStatus.gone()
                binding.tvMessage.text = item.msg
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )

                    true
                }
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
            } else if (item.type == MessageType.FORWARD_USER_FILE.type) {
                //Forward
                binding.tvForwardFrom.text = binding.tvForwardFrom.context.getString(
                    R.string.tv_forward_from_, item.nicknameReplay
                )
                //Message
                val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                // Forwarded file rows use 34 top and 52 start, the same start margin as own FILE
                // rows, which also show ivFile.
                params.topMargin = 34.getToDp()
                params.marginStart = 52.getToDp()
                binding.tvMessage.layoutParams = params
                // Both the file icon and the file name open the file with true as the second
                // argument.
                binding.ivFile.setOnClickListener {
                    openFile.invoke(item.file, true)
                }
                binding.tvMessage.setOnClickListener {
                    openFile.invoke(item.file, true)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }

                //File
                binding.tvProgress.visible()
                // Forwarded files show the formatted size with pbDownload gone. listProgress is
                // not consulted for them.
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.pbDownload.gone()
                binding.tvForwardFrom.visible()

                //Call
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                binding.ivFile.visible()
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                //Replay
                binding.clReplay.gone()
                //Message
                binding.tvEditStatus.gone()
                binding.tvMessage.text = item.file?.fileName
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
            } else if (item.type == MessageType.FILE.type) {
                //Call
                binding.tvCallDuration.gone()
                binding.clReplay.gone()
                binding.ivFile.gone()
                binding.ivFile.visible()
                binding.tvForwardFrom.gone()
                binding.ivFile.setImageResource(R.drawable.ic_download_file)
                // Own files open with true, the same flag that forwarded files use.
                binding.ivFile.setOnClickListener {
                    openFile.invoke(item.file, true)
                }
                binding.tvMessage.setOnClickListener {
                    openFile.invoke(item.file, true)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }


                //File
                val filter = listProgress.filter { it.id == item.id }
                // progress ends up as the value of the last listProgress entry with this item's
                // id, or 0 when there is none.
                var progress = 0
                filter.forEach {
                    progress = it.progress
                }
                // A value of -1 shows the bar and a size text without a known amount. A value of 0
                // makes both views gone, 100 shows only the size with the bar gone, and any other
                // value shows the bar with a megabyte fraction.
                when (progress) {
                    -1 -> {
                        binding.tvProgress.visible()
                        binding.pbDownload.visible()
                        binding.tvProgress.text =
                            "---/" + FileHelper.formatFileSize(item.file?.size)
                    }
                    0 -> {
                        binding.tvProgress.gone()
                        binding.pbDownload.gone()
                    }
                    100 -> {
                        binding.tvProgress.visible()
                        binding.tvProgress.text =
                            FileHelper.formatFileSize(item.file?.size)
                        binding.pbDownload.gone()
                        binding.pbDownload.gone()
                    }
                    else -> {
                        binding.pbDownload.visible()
                        binding.tvProgress.visible()
                        // size is whole mebibytes by integer division, and a null file or size
                        // becomes 1 byte. A 10,485,760-byte file at 40 gives size 10 and p 4, so
                        // "4/10 Mb". Any file under 1 MiB gives 0/0.
                        val size = ((item.file?.size ) ?: 1L) / (1024 * 1024)
                        val p = (progress * size) / 100
                        binding.tvProgress.text =
                            "$p/$size Mb"
                    }
                }
                binding.tvProgress.visible()
                binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                binding.tvMessage.text = item.file?.fileName

                //Message
                binding.tvEditStatus.gone()

                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                // File rows place the name at 12 top and 52 start.
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                params.topMargin = 12.getToDp()
                params.marginStart = 52.getToDp()
                binding.tvMessage.layoutParams = params
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
            } else if (item.type == MessageType.UPDATED.type) {
                //Call
                binding.tvCallDuration.gone()
                binding.ivCallType.gone()
                //File
                binding.ivFile.gone()
                binding.tvProgress.gone()
                binding.tvProgress.gone()
                //Replay
                binding.clReplay.gone()
                //Forward
                binding.tvForwardFrom.gone()
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
                //Message
                binding.tvEditStatus.visible()
                binding.tvMessage.text = item.msg
                // Edited rows show tvEditStatus, and take their time from updateAt rather than
                // createdAt. The time is set only when updateAt is present.
                item.updateAt?.let {
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(it)
                }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                params.topMargin = 8.getToDp()
                params.marginStart = 12.getToDp()
                binding.tvMessage.layoutParams = params

                //Time
                val params2 = binding.tvTime.layoutParams as MarginLayoutParams
                // tvTime's end margin is 4 in edited and reply rows and 12 in call rows.
                params2.marginEnd = 4.getToDp()
                binding.tvTime.layoutParams = params2
            } else if (item.type == MessageType.REPLY.type) {
                //Message
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                // Reply rows use the smallest top margin, 4, while clReplay is visible with the
                // reply's title and quoted text.
                params.topMargin = 4.getToDp()
                params.marginStart = 12.getToDp()
                binding.tvMessage.layoutParams = params

                //Time
                val params2 = binding.tvTime.layoutParams as MarginLayoutParams
                params2.marginEnd = 4.getToDp()
                binding.tvTime.layoutParams = params2
                //Replay
                binding.tvReplayTitle.text = item.nicknameReplay
                //Call
                binding.tvCallDuration.gone()
                //Message
                binding.tvEditStatus.gone()
                //File
                binding.tvProgress.gone()
                //Forward
                binding.tvForwardFrom.gone()
                //File
                binding.tvProgress.gone()
                //Call
                binding.ivCallType.gone()
                //File
                binding.ivFile.gone()
                //Replay
                binding.clReplay.visible()
                changeMessageSatus(binding, item, lastMessageRead, lastMessageReceived)
                binding.tvReplayMsg.text = item.msgReplay
                binding.tvMessage.text = item.msg
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)


                // post runs the block later on the UI thread, after the pending layout, so
                // tvMessage.width reflects the text just set. The block captures this bind's item.
                binding.clReplay.post {
                    val sizeMessage = binding.tvMessage.width

                    val clParams =
                        binding.clReplay.layoutParams as ConstraintLayout.LayoutParams

                    // A width of 0 in ConstraintLayout means match constraints. For a 10-character
                    // msg the threshold is 4.0. A 5-character msgReplay, or a nickname longer than
                    // 4, gives 0. A quoted text and a nickname of 3 characters each give the reply
                    // box tvMessage's width.
                    clParams.width = if (item.msg.length * 0.4 < item.msgReplay.length
                        || item.msg.length * 0.4 < (item.nicknameReplay?.length ?: 0)
                    ) 0 else sizeMessage

                    binding.clReplay.layoutParams = clParams
                }

                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }

            } else if (item.type == CloseCallType.END_CALL.type) {
                // Own ended calls say outgoing and show a duration. They have no edit status and
                // no status icon, with 8 top and 4 start on tvMessage and 12 end on tvTime.
                binding.tvMessage.text =
                    binding.tvMessage.context.getString(R.string.tv_outgoing_call)
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                binding.tvCallDuration.visible()
                binding.tvForwardFrom.gone()
                binding.tvProgress.gone()
                binding.tvProgress.gone()
                binding.ivFile.gone()
                binding.ivCallType.visible()
                binding.clReplay.gone()
                binding.ivCallType.setOnClickListener(null)
                binding.tvEditStatus.gone()
                // Call rows make ivMessageStatus gone. changeMessageSatus in the message and file
                // branches makes it visible again when the holder is reused.
                binding.ivMessageStatus.gone()
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                params.topMargin = 8.getToDp()
                params.marginStart = 4.getToDp()
                binding.tvMessage.layoutParams = params
                val params2 = binding.tvTime.layoutParams as MarginLayoutParams
                params2.marginEnd = 12.getToDp()
                binding.tvTime.layoutParams = params2
                binding.ivCallType.setImageResource(
                    R.drawable.ic_phone_outgoing
                )
                // A null callTime shows DataHelper.getDuration(0L).
                binding.tvCallDuration.text = item.callTime?.let {
                    DataHelper.getDuration(
                        it
                    )
                } ?: 0L.let { DataHelper.getDuration(it) }
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }
            } else if (item.type == CloseCallType.CONNECTION_TIMEOUT.type
                || item.type == CloseCallType.CANCELLED.type
                || item.type == CloseCallType.ANSWER_TIMEOUT.type
                || item.type == CloseCallType.REJECTED.type
                || item.type == CloseCallType.BUSY.type
            ) {
                // CONNECTION_TIMEOUT falls into else and shows subscriber_unavailable, and each of
                // the other four types maps to its own string.
                binding.tvMessage.text =
                    binding.tvMessage.context.getString(
                        when (item.type) {
                            CloseCallType.CANCELLED.type -> R.string.cancelled
                            CloseCallType.ANSWER_TIMEOUT.type -> R.string.unanswered
                            CloseCallType.REJECTED.type -> R.string.rejected_call
                            CloseCallType.BUSY.type -> R.string.busy
                            else -> R.string.subscriber_unavailable
                        }
                    )
                binding.tvCallDuration.gone()
                binding.ivFile.gone()
                binding.ivCallType.visible()
                binding.tvForwardFrom.gone()
                binding.tvProgress.gone()
                binding.tvProgress.gone()
                binding.clReplay.gone()
                binding.ivCallType.setOnClickListener(null)
                binding.tvEditStatus.gone()
                binding.ivMessageStatus.gone()
                val params = binding.tvMessage.layoutParams as MarginLayoutParams
                params.topMargin = 8.getToDp()
                params.marginStart = 4.getToDp()
                binding.tvMessage.layoutParams = params
                val params2 = binding.tvTime.layoutParams as MarginLayoutParams
                params2.marginEnd = 12.getToDp()
                binding.tvTime.layoutParams = params2
                // All five non-ended outcomes share this one icon and show no duration.
                binding.ivCallType.setImageResource(
                    R.drawable.ic_phone_slash
                )
                binding.tvTime.text =
                    DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                itemView.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                        xC = event.rawX
                        yC = event.rawY
                    }
                    false
                }
                // Configurar la respuesta al presionar largo
                itemView.setOnLongClickListener { v ->
                    selectMessageNew.invoke(
                        item,
                        v,
                        true,
                        xC,
                        yC
                    )
                    true
                }
            }
        }

        /**
         * Read is checked before received, so an id at or below both thresholds shows read. With
         * lastMessageRead 10 and lastMessageReceived 15, id 8 is read, 12 is received and 20 is
         * sent. With both at -1, any id above -1 is sent.
         */
        private fun changeMessageSatus(
            messageBinding: ItemMyMessageBinding,
            item: ChatItemsForAdapter.MyMessage,
            lastMessageRead: Int,
            lastMessageReceived: Int
        ) {
            val id = when {
                item.id <= lastMessageRead -> R.drawable.ic_message_read
                item.id <= lastMessageReceived -> R.drawable.ic_message_received
                else -> R.drawable.ic_message_send
            }
            messageBinding.ivMessageStatus.visible()
            messageBinding.ivMessageStatus.setImageResource(id)
        }
    }

    // ViewHolder para mensajes de otros

    class OtherMessageViewHolder(private val binding: ItemOtherMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same blur as MyMessageViewHolder.hideMsg, with the same API 31 requirement and the same
         * guard in bind.
         */
        private fun hideMsg(vararg views: TextView) {
            for (view in views) {
                view.setRenderEffect(
                    RenderEffect.createBlurEffect(10f, 8f, Shader.TileMode.CLAMP)
                )
            }
        }

        private fun showMsg(vararg views: TextView) {
            for (view in views) {
                view.setRenderEffect(null)
            }
        }

            /**
             * Mirrors MyMessageViewHolder.bind for received messages and passes false as the third
             * argument of selectMessageNew. There is no status icon or progress lookup. After the
             * type branch, it sets the new-message marker and the row tap for every type,
             * including a type that no branch matches.
             */
            fun bind(
                item: ChatItemsForAdapter.OtherMessage,
                newId: Int,
                clearNew: () -> Unit,
                openFile: (ChatItemsForAdapter.FileMessage?, Boolean) -> Unit,
                selectMessageNew: (ChatItemsForAdapter, View, Boolean, xC: Float, yC: Float) -> Unit,
                clickItem: (ChatItemsForAdapter) -> Unit,
                settings: UserSettingsRepository,
                nick: String
            ) {
                // Below API 31, the gHideO overlay group takes the place of the blur, and tapping
                // either vHideOM or vHideOT makes the group gone.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (settings.hideMsg) hideMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom)
                } else {
                    binding.gHideO.visibleIf(settings.hideMsg)
                }
                if (Build.VERSION.SDK_INT >= 31) {
                    binding.tvMessage.setOnClickListener {
                        showMsg(binding.tvMessage, binding.tvReplayMsg, binding.tvReplayTitle, binding.tvForwardFrom)
                    }
                } else {
                    binding.vHideOM.setOnClickListener {
                        binding.gHideO.gone()
                    }
                    binding.tvMessage.setOnClickListener(null)
                    binding.tvMessage.isClickable = false

                    binding.vHideOT.setOnClickListener {
                        binding.gHideO.gone()
                    }
                }


                var xC = 0f
                var yC = 0f
                // Removes a file-open listener that a previous FILE row may have left on
                // clMessage. Only the FILE branch sets it again.
                binding.clMessage.setOnClickListener(null)
                binding.clMessage.isClickable = false
                // Ordinary received text uses the same 8 top and 12 start as own ordinary text,
                // with every optional view gone.
                if (item.type == MessageType.ORDINARY.type) {
                    //Message
                    val params = binding.tvMessage.layoutParams as MarginLayoutParams
                    params.topMargin = 8.getToDp()
                    params.marginStart = 12.getToDp()
                    binding.tvMessage.layoutParams = params
                    //Call
                    binding.tvCallDuration.gone()

                    binding.tvForwardFrom.gone()
                    //Call
                    binding.ivCallType.gone()
                    //File
                    binding.ivFile.gone()
                    //File
                    binding.tvProgress.gone()
                    //Replay
                    binding.clReplay.gone()
                    binding.tvEditStatus.gone()
                    //Message
                    binding.tvMessage.text = item.msg
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }

                } else if (item.type == MessageType.FORWARD_USER_TEXT.type) {
                    //Forward
                    binding.tvForwardFrom.text = binding.tvForwardFrom.context.getString(
                        R.string.tv_forward_from_, item.nicknameReplay
                    )
                    //File
                    binding.tvProgress.gone()
                    //Message
                    val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                    // Received forwarded text uses 30 top, while the own side uses 28.
                    params.topMargin = 30.getToDp()
                    params.marginStart = 12.getToDp()
                    binding.tvMessage.layoutParams = params
                    //Forward
                    binding.tvForwardFrom.visible()
                    //Call
                    binding.tvCallDuration.gone()
                    //Call
                    binding.ivCallType.gone()
                    //File
                    binding.ivFile.gone()
                    //Replay
                    binding.clReplay.gone()
                    binding.tvEditStatus.gone()
                    //Message
                    binding.tvMessage.text = item.msg
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }

                } else if (item.type == MessageType.FORWARD_USER_FILE.type) {
                    //Forward
                    binding.tvForwardFrom.text = binding.tvForwardFrom.context.getString(
                        R.string.tv_forward_from_, item.nicknameReplay
                    )
                    //Message
                    val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 34.getToDp()
                    params.marginStart = 52.getToDp()
                    binding.tvMessage.layoutParams = params
                    // Received forwarded files open with true, while received FILE rows below open
                    // with false.
                    binding.ivFile.setOnClickListener {
                        openFile.invoke(item.file, true)
                    }
                    binding.tvMessage.setOnClickListener {
                        openFile.invoke(item.file, true)
                    }
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }
                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }

                    //File
                    binding.tvProgress.visible()
                    // Shows only the formatted size. Upload progress is never looked up for
                    // received messages.
                    binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                    binding.tvForwardFrom.visible()

                    //Call
                    binding.tvCallDuration.gone()
                    binding.ivCallType.gone()

                    //File
                    binding.ivFile.visible()
                    binding.ivFile.setImageResource(R.drawable.ic_download_file)
                    //Replay
                    binding.clReplay.gone()
                    //Message
                    binding.tvEditStatus.gone()
                    binding.tvMessage.text = item.file?.fileName
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                } else if (item.type == MessageType.FILE.type) {
                    //Call
                    binding.tvCallDuration.gone()
                    binding.ivCallType.gone()
                    binding.ivFile.visible()
                    binding.tvForwardFrom.gone()
                    binding.clReplay.gone()
                    //Message
                    val params = binding.tvMessage.layoutParams as MarginLayoutParams
                    params.topMargin = 12.getToDp()
                    params.marginStart = 52.getToDp()
                    binding.tvMessage.layoutParams = params
                    binding.ivFile.setImageResource(R.drawable.ic_download_file)
                    // Tapping the whole bubble or the file name opens the file with false as the
                    // second argument.
                    binding.clMessage.setOnClickListener {
                        openFile.invoke(item.file, false)
                    }
                    binding.tvMessage.setOnClickListener {
                        openFile.invoke(item.file, false)
                    }
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }
                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }

                    //File
                    binding.tvProgress.visible()
                    binding.tvProgress.text = FileHelper.formatFileSize(item.file?.size)
                    binding.tvMessage.text = item.file?.fileName
                    //Message
                    binding.tvEditStatus.gone()

                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                } else if (item.type == MessageType.UPDATED.type) {
                    //Call
                    binding.tvCallDuration.gone()
                    binding.ivCallType.gone()
                    //File
                    binding.ivFile.gone()
                    //Forward
                    binding.tvForwardFrom.gone()
                    //Replay
                    binding.clReplay.gone()
                    //Message
                    binding.tvEditStatus.visible()
                    binding.tvMessage.text = item.msg
                    // As on the own side, the edit time comes from updateAt and is set only when
                    // it is present.
                    item.updateAt?.let {
                        binding.tvTime.text =
                            DataHelper.parseTimeFromIso8601DateTime(it)
                    }
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }
                    //Message
                    val params = binding.tvMessage.layoutParams as MarginLayoutParams
                    params.topMargin = 8.getToDp()
                    params.marginStart = 12.getToDp()
                    binding.tvMessage.layoutParams = params

                } else if (item.type == MessageType.REPLY.type) {
                    //Message
                    val params = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
                    // Reply rows use 4 top, and clReplay is made visible, as on the own side.
                    params.topMargin = 4.getToDp()
                    params.marginStart = 12.getToDp()
                    binding.tvMessage.layoutParams = params
                    //Call
                    binding.tvCallDuration.gone()
                    //Message
                    binding.tvEditStatus.gone()
                    //Forward
                    binding.tvForwardFrom.gone()
                    //File
                    binding.tvProgress.gone()
                    //Replay
                    binding.clReplay.visible()

                    // The title falls back to the adapter's nick when nicknameReplay is null or
                    // empty. The width check below still reads nicknameReplay and counts null as
                    // 0.
                    binding.tvReplayTitle.text = if (!item.nicknameReplay.isNullOrEmpty()) {
                        item.nicknameReplay
                    } else {
                        nick
                    }
                    //Call
                    binding.ivCallType.gone()
                    //File
                    binding.ivFile.gone()
                    binding.tvReplayMsg.text = item.msgReplay
                    binding.tvMessage.text = item.msg
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)


                    // Same rule as the own side. A width of 0 means match constraints when the
                    // quoted text or the nickname is longer than 0.4 times msg's length.
                    binding.clReplay.post {
                        val clParams =
                            binding.clReplay.layoutParams as ConstraintLayout.LayoutParams

                        clParams.width = if (item.msg.length * 0.4 < item.msgReplay.length
                            || item.msg.length * 0.4 < (item.nicknameReplay?.length ?: 0)
                        ) 0 else binding.tvMessage.width

                        binding.clReplay.layoutParams = clParams
                    }
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }

                } else if (item.type == CloseCallType.END_CALL.type) {
                    // Received ended calls say incoming, use ic_phone_incoming and show a
                    // duration.
                    binding.tvMessage.text =
                        binding.tvMessage.context.getString(R.string.tv_incoming_call)
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                    binding.tvCallDuration.visible()
                    binding.tvEditStatus.gone()
                    binding.tvForwardFrom.gone()
                    binding.tvProgress.gone()
                    binding.clReplay.gone()
                    binding.ivFile.gone()
                    binding.ivCallType.visible()
                    binding.ivCallType.setImageResource(R.drawable.ic_phone_incoming)
                    binding.ivCallType.setOnClickListener(null)
                    // A null callTime shows DataHelper.getDuration(0L).
                    binding.tvCallDuration.text = item.callTime?.let { DataHelper.getDuration(it) }
                        ?: DataHelper.getDuration(0L)
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }
                    val params = binding.tvMessage.layoutParams as MarginLayoutParams
                    params.topMargin = 8.getToDp()
                    params.marginStart = 4.getToDp()
                    binding.tvMessage.layoutParams = params
                } else if (item.type == CloseCallType.CONNECTION_TIMEOUT.type
                    || item.type == CloseCallType.CANCELLED.type
                    || item.type == CloseCallType.ANSWER_TIMEOUT.type
                    || item.type == CloseCallType.REJECTED.type
                    || item.type == CloseCallType.BUSY.type
                ) {
                    // CANCELLED shows rejected_call and REJECTED shows cancelled, which is the
                    // reverse of the own side's mapping. The two timeouts and BUSY show
                    // missed_call.
                    binding.tvMessage.text = binding.tvMessage.context.getString(when (item.type) {
                        CloseCallType.CANCELLED.type -> R.string.rejected_call
                        CloseCallType.CONNECTION_TIMEOUT.type -> R.string.missed_call
                        CloseCallType.ANSWER_TIMEOUT.type -> R.string.missed_call
                        CloseCallType.REJECTED.type -> R.string.cancelled
                        CloseCallType.BUSY.type -> R.string.missed_call
                        else -> R.string.missed_call
                    }
                    )
                    binding.tvCallDuration.gone()
                    binding.tvEditStatus.gone()
                    binding.tvProgress.gone()
                    binding.tvForwardFrom.gone()
                    binding.clReplay.gone()
                    binding.ivFile.gone()
                    binding.ivCallType.visible()
                    binding.ivCallType.setOnClickListener(null)
                    // Every non-ended outcome on this side shares ic_phone_x.
                    binding.ivCallType.setImageResource(R.drawable.ic_phone_x)
                    binding.tvTime.text =
                        DataHelper.parseTimeFromIso8601DateTime(item.createdAt)
                    itemView.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // Obtener y almacenar las coordenadas X e Y al presionar el elemento
                            xC = event.rawX
                            yC = event.rawY
                        }
                        false
                    }

                    // Configurar la respuesta al presionar largo
                    itemView.setOnLongClickListener { v ->
                        selectMessageNew.invoke(
                            item,
                            v,
                            false,
                            xC,
                            yC
                        )
                        true
                    }
                    val params = binding.tvMessage.layoutParams as MarginLayoutParams
                    params.topMargin = 8.getToDp()
                    params.marginStart = 4.getToDp()
                    binding.tvMessage.layoutParams = params
                }
                // Runs after the type branch for every item type, so file and call rows can carry
                // the new marker too.
                checkNewMessage(binding, newId, item, clearNew)
                // Set last on the root. A tap that no child listener consumes reaches clickItem.
                binding.root.setOnClickListener {
                    clickItem.invoke(item)
                }
            }

        private fun checkNewMessage(
            messageBinding: ItemOtherMessageBinding,
            newId: Int,
            item: ChatItemsForAdapter.OtherMessage,
            clearNew: () -> Unit
        ) {

            // The explicit -1 check stops the default newId from matching an item whose id is -1.
            // clearNew is invoked while the matching row binds, and whether the marker shows on a
            // later bind depends on the newId the adapter holds then.
            if (newId != -1 && item.id == newId) {
                messageBinding.tvNew.visible()
                clearNew.invoke()
            } else {
                messageBinding.tvNew.gone()
            }
        }
    }
}
