/*
 * Lists the user's chats with name, last-message time, unread badge, online dot and avatar, and
 * passes a tapped chat to onClick. Lists arrive through the public AsyncListDiffer. Rows are
 * matched by chat id but always rebound, so changes made in place show after each submit. Avatars
 * load through Glide from the server; a chat without one gets a tinted default image with the
 * title's initials.
 */
package dalvirex.wewe.ui.main.fragment.home.adapter

import android.annotation.SuppressLint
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
import dalvirex.wewe.databinding.ItemChatsBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class AllChatsAdapter(
    val onClick: (ChatsItem) -> Unit,
) : RecyclerView.Adapter<AllChatsAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<ChatsItem>() {
        override fun areItemsTheSame(oldItem: ChatsItem, newItem: ChatsItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ChatsItem, newItem: ChatsItem): Boolean {
            // Online status and counts are changed in place on the same items, so every kept item
            // is rebound.
            return false
        }
    }

    val list = AsyncListDiffer(this, callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemChatsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]
        val binding = ItemChatsBinding.bind(holder.itemView)
        // A null title becomes empty, so the name, the tint and the initials below all work from
        // one non-null string.
        val title = item.title.orEmpty()

        binding.tvName.text = title
        // The time of the last message, "HH:mm" in local time; empty when the chat has none.
        binding.tvTime.text = item.lastMessageDate?.let {
            runCatching { DataHelper.parseTimeFromIso8601DateTime(it) }.getOrNull()
        } ?: ""

        val count = item.countNewMessage ?: 0
        binding.tvMsgCount.text = count.toString()
        // A missing count is taken as 0, which hides the badge; a count of 3 shows "3".
        binding.tvMsgCount.visibleIf(count > 0)

        // Group chats show no online dot.
        binding.ivOnline.visibleIf(item.isOnline == true && item.type != ChatType.GROUP.type)

        binding.clRoot.setOnClickListener {
            onClick(item)
        }

        val profilePic = item.avatar
        if (!profilePic.isNullOrEmpty()) {
            // A value containing "http" is used as a full URL; any other value is taken as a path
            // and joined to the fixed server base. Both caches are skipped, so the image is
            // fetched again on each bind.
            Glide.with(binding.icLogo.context).load(
                if (profilePic.contains("http")) {
                    profilePic
                } else {
                    "https://api.app.example" + profilePic
                }
            ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.icLogo)
            // Rows are recycled, so the tint and initials that a no-avatar chat left on this view
            // must be cleared here.
            binding.icLogo.colorFilter = null
            binding.tvIcon.gone()
        } else {
            // Without an avatar, the logo is tinted with a colour derived from the title and the
            // initials are shown over it.
            Glide.with(binding.icLogo.context).load(R.drawable.backgroun_dafault_avatar)
                .into(binding.icLogo)
            // SRC_ATOP paints the colour only where the default drawable has pixels, so the
            // drawable keeps its shape.
            binding.icLogo.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(title), PorterDuff.Mode.SRC_ATOP
            )
            binding.tvIcon.text = MessageParseHelper.getInitials(title)
            binding.tvIcon.visible()
        }
    }

    class ActivityVH(binding: ItemChatsBinding) : RecyclerView.ViewHolder(binding.root)
}
