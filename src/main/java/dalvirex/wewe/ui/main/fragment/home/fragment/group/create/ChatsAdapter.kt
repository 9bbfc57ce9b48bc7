/*
 * Binds the picked users from the public AsyncListDiffer, matched by id and rebound when they
 * differ. Each row shows the nickname and login, a separator except on the last row, and no online
 * dot. It also shows a ticked checkbox and an avatar from Glide, or a tinted default with
 * initials.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group.create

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
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.databinding.ItemCreateGroupBinding
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

/**
 * The users picked for a group. Every listed user is picked, so the checkbox starts ticked;
 * onSelect reports a change of the tick, onClick a tap on the row.
 */
class ChatsAdapter(
    val onSelect: (SearchUserResponse, Boolean) -> Unit,
    val onClick: (SearchUserResponse) -> Unit
) : RecyclerView.Adapter<ChatsAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<SearchUserResponse>() {
        override fun areItemsTheSame(oldItem: SearchUserResponse, newItem: SearchUserResponse): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchUserResponse, newItem: SearchUserResponse): Boolean {
            return oldItem == newItem
        }
    }

    val list = AsyncListDiffer(this, callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemCreateGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]

        ItemCreateGroupBinding.bind(holder.itemView).run {
            tvName.text = item.nickname
            tvWeweId.text = item.login
            // Example: with four users, positions 0 to 2 show the separator and position 3 hides
            // it.
            vSeparate.visibleIf(list.currentList.size - 1 != position)
            ivOnline.gone()

            // The listener is detached while the tick is forced on, so binding never reports
            // onSelect; only a user's change of the box does.
            cbSelected.setOnCheckedChangeListener(null)
            cbSelected.isChecked = true
            // Unticking reports onSelect(item, false). The row stays in the list until a new list
            // is submitted.
            cbSelected.setOnCheckedChangeListener { _, isChecked -> onSelect(item, isChecked) }
            clRoot.setOnClickListener { onClick(item) }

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
                // Rows are recycled, so the tint and initials left by a no-avatar user must be
                // cleared here.
                icLogo.colorFilter = null
                tvIcon.gone()
            } else {
                Glide.with(icLogo.context).load(R.drawable.backgroun_dafault_avatar).into(icLogo)
                // The tint comes from the nickname, and SRC_ATOP paints it only over the default
                // image's pixels.
                icLogo.colorFilter = PorterDuffColorFilter(
                    ColorHelper.stringToRgb(item.nickname), PorterDuff.Mode.SRC_ATOP
                )
                tvIcon.text = MessageParseHelper.getInitials(item.nickname)
                tvIcon.visible()
            }
        }
    }

    class ActivityVH(binding: ItemCreateGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
