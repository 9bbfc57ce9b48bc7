/*
 * Lists chats as forward targets from the public AsyncListDiffer, matched by id and rebound when
 * items differ. setForwardType switches the whole list between checkbox mode and tap-to-send mode.
 * Because the mode is read only at bind time, it must be set before the list is submitted. Each
 * row shows the title, the weweId, a separator, an online dot for online non-group chats, and an
 * avatar or a tinted default with initials.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.forvard.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.databinding.ItemChatsForForwardBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

/**
 * Text forwards pick chats with the checkbox (onSelect); file forwards have no checkbox and a tap
 * on a chat forwards the file to it at once (onFileClick).
 */
class ForwardChatsAdapter(
    val onSelect: (ChatsItem, Boolean) -> Unit,
    val onFileClick: (ChatsItem) -> Unit
) : RecyclerView.Adapter<ForwardChatsAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<ChatsItem>() {
        override fun areItemsTheSame(oldItem: ChatsItem, newItem: ChatsItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ChatsItem, newItem: ChatsItem): Boolean {
            return oldItem == newItem
        }
    }

    val list = AsyncListDiffer(this, callback)

    /**
     * False means checkbox mode, and it stays false until setForwardType is given a file type.
     */
    private var isFile = false

    fun setForwardType(type: String) {
        // Only the FILE and FORWARD_USER_FILE types select file mode; any other value, including
        // an unknown one, gives checkbox mode.
        isFile = type == MessageType.FILE.type || type == MessageType.FORWARD_USER_FILE.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemChatsForForwardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]
        val title = item.title.orEmpty()

        ItemChatsForForwardBinding.bind(holder.itemView).run {
            tvName.text = title
            tvWeweId.text = item.weweId.orEmpty()
            vSeparate.visibleIf(list.currentList.size - 1 != position)
            ivOnline.visibleIf(item.isOnline == true && item.type != ChatType.GROUP.type)

            // The selection lives on the item, so a rebound row keeps its tick.
            cbSelected.setOnCheckedChangeListener(null)
            cbSelected.isChecked = item.isSelected
            cbSelected.visibleIf(!isFile)
            cbSelected.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                onSelect(item, isChecked)
            }
            clRoot.setOnClickListener {
                // In checkbox mode the tap flips the box, which runs its listener, so a row tap
                // and a box tap both update isSelected and call onSelect.
                if (isFile) onFileClick(item)
                else cbSelected.isChecked = !cbSelected.isChecked
            }

            val profilePic = item.avatar
            if (!profilePic.isNullOrEmpty()) {
                // A value containing "http" is a full URL; anything else is a path joined to the
                // fixed server base. The image loads with both caches skipped.
                Glide.with(icLogo.context).load(
                    if (profilePic.contains("http")) {
                        profilePic
                    } else {
                        "https://api.app.example" + profilePic
                    }
                ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(icLogo)
                // Clearing the tint and hiding the initials undoes the state that a recycled
                // no-avatar row may have left.
                icLogo.colorFilter = null
                tvIcon.gone()
            } else {
                Glide.with(icLogo.context).load(R.drawable.backgroun_dafault_avatar).into(icLogo)
                icLogo.colorFilter = PorterDuffColorFilter(
                    ColorHelper.stringToRgb(title), PorterDuff.Mode.SRC_ATOP
                )
                tvIcon.text = MessageParseHelper.getInitials(title)
                tvIcon.visible()
            }
        }
    }

    class ActivityVH(binding: ItemChatsForForwardBinding) : RecyclerView.ViewHolder(binding.root)
}
