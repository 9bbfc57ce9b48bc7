/*
 * Binds group members from the public AsyncListDiffer, matching rows by user id and rebinding a
 * row when its item changes. Each row shows the nickname, a role label mapped from
 * chatUserRoleType, and a separator on every row but the last. It also shows an avatar loaded
 * through Glide, or a tinted default with initials. The online dot is always hidden here.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment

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
import dalvirex.wewe.data.network.model.chats.UserDataItem
import dalvirex.wewe.databinding.ItemCreateSettingsGroupBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatUserRole
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

/**
 * The members of a group on its settings screen, each with the role held in the chat. A tap on a
 * row goes to onRoleChangeClick.
 */
class ChatsSettingsUserAdapter(
    val onClick: (UserDataItem, Int) -> Unit,
    val onRoleChangeClick: (UserDataItem) -> Unit
) : RecyclerView.Adapter<ChatsSettingsUserAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<UserDataItem>() {
        override fun areItemsTheSame(oldItem: UserDataItem, newItem: UserDataItem): Boolean {
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: UserDataItem, newItem: UserDataItem): Boolean {
            return oldItem == newItem
        }
    }

    val list = AsyncListDiffer(this, callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemCreateSettingsGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]

        ItemCreateSettingsGroupBinding.bind(holder.itemView).run {
            tvName.text = item.user.nickname
            // Any role value other than admin, moderator or listener, including an unknown one, is
            // labelled as a plain user.
            tvWeweId.text = when (item.chatUserRoleType) {
                ChatUserRole.ADMIN.role -> tvWeweId.context.getString(R.string.admin)
                ChatUserRole.MODERATOR.role -> tvWeweId.context.getString(R.string.moderator)
                ChatUserRole.LISTENER.role -> tvWeweId.context.getString(R.string.listener)
                else -> tvWeweId.context.getString(R.string.user)
            }
            // With three members, positions 0 and 1 show the separator, and position 2, the last,
            // hides it.
            vSeparate.visibleIf(list.currentList.size - 1 != position)
            ivOnline.gone()

            clRoot.setOnClickListener {
                // The position is read when the tap happens, not captured at bind, because rows
                // can move after binding. NO_POSITION means the row is being removed or the
                // adapter is mid-update, so the tap is dropped.
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // onClick gets the member and its current position first, then onRoleChangeClick
                // gets the same member; both fire on every accepted tap.
                onClick(item, currentPosition)
                onRoleChangeClick(item)
            }

            val profilePic = item.user.avatar
            if (!profilePic.isNullOrEmpty()) {
                // A value containing "http" is used as is, and any other value is joined to the
                // fixed server base. Caching is off, so each bind fetches the image again.
                Glide.with(icLogo.context).load(
                    if (profilePic.contains("http")) {
                        profilePic
                    } else {
                        "https://backend.example" + profilePic
                    }
                ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(icLogo)
                // Clearing the tint and hiding the initials undoes what a recycled no-avatar row
                // may have left on this view.
                icLogo.colorFilter = null
                tvIcon.gone()
            } else {
                Glide.with(icLogo.context).load(R.drawable.backgroun_dafault_avatar).into(icLogo)
                icLogo.colorFilter = PorterDuffColorFilter(
                    ColorHelper.stringToRgb(item.user.nickname), PorterDuff.Mode.SRC_ATOP
                )
                tvIcon.text = MessageParseHelper.getInitials(item.user.nickname)
                tvIcon.visible()
            }
        }
    }

    class ActivityVH(binding: ItemCreateSettingsGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
