/*
 * Shows users as rows with a nickname and an avatar, and passes the tapped user's nickname back
 * through onClick. New lists go through the AsyncListDiffer in list, which computes the changes
 * off the main thread and notifies this adapter. getItemCount and onBindViewHolder both read its
 * currentList. Each row either loads a remote avatar or falls back to a tinted default image with
 * the user's initials.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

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
import dalvirex.wewe.databinding.ItemSearchUserBinding
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class UserNameAdapter(val onClick: (String) -> Unit) :
    RecyclerView.Adapter<UserNameAdapter.ActivityVH>() {
    class ActivityVH(binding: ItemSearchUserBinding) : RecyclerView.ViewHolder(binding.root) {}

    private val callback = object : DiffUtil.ItemCallback<UserDataItem>() {
        // Items match only when the whole objects are equal, so a row whose data changed counts as
        // a removal plus an insertion rather than an update.
        override fun areItemsTheSame(oldItem: UserDataItem, newItem: UserDataItem): Boolean =
            oldItem == newItem

        // Returning false makes every matched item count as changed, so each one is rebound after
        // every list submitted to the differ.
        override fun areContentsTheSame(oldItem: UserDataItem, newItem: UserDataItem): Boolean =
            false
    }
    val list: AsyncListDiffer<UserDataItem> = AsyncListDiffer(this, callback)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int = list.currentList.size

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]
        // The holder keeps no binding reference, so the views are bound again from itemView on
        // every bind.
        val binding = ItemSearchUserBinding.bind(holder.itemView)

        binding.tvName.text = item.user.nickname
        binding.clRoot.setOnClickListener {
            onClick.invoke(item.user.nickname)
        }
        val avatar = item.user.avatar
        // A null or empty avatar takes the fallback branch below.
        if (!avatar.isNullOrEmpty()) {
            // A value without "http" is treated as a path and prefixed with a fixed base address.
            // Memory and disk caching are both off, so the image is fetched again on every bind.
            Glide.with(binding.icLogo.context)
                .load(if (avatar.contains("http")) avatar else "https://global-api.example" + avatar )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.icLogo)

            // This clears the tint and hides the initials that a recycled row may still carry from
            // the fallback branch.
            binding.icLogo.colorFilter = null
            binding.tvIcon.gone()
        } else {
            // No avatar: tint the logo by nickname and show the initials instead
            Glide.with(binding.icLogo.context).load(R.drawable.backgroun_dafault_avatar)
                .into(binding.icLogo)
            // SRC_ATOP paints the nickname-derived color only over the default image's opaque
            // pixels.
            binding.icLogo.colorFilter =
                PorterDuffColorFilter(
                    ColorHelper.stringToRgb(item.user.nickname),
                    PorterDuff.Mode.SRC_ATOP
                )
            binding.tvIcon.text = MessageParseHelper.getInitials(item.user.nickname)
            binding.tvIcon.visible()
        }
    }


}
