/*
 * Shows user search results as clickable rows with a nickname and an avatar. Callers submit lists
 * through the public AsyncListDiffer, and both the item count and binding read its currentList.
 * Tapping a row passes that row's item to onClick. When a user has no avatar, the row shows a
 * default image tinted from the nickname, with the initials on top.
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
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.databinding.ItemSearchUserBinding
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class UserSearchAdapter(
    val onClick: (SearchUserResponse) -> Unit,
) : RecyclerView.Adapter<UserSearchAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<SearchUserResponse>() {
        override fun areItemsTheSame(
            oldItem: SearchUserResponse,
            newItem: SearchUserResponse
        ): Boolean {
            // Row identity is decided by == on SearchUserResponse, so it depends on how that type
            // defines equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SearchUserResponse,
            newItem: SearchUserResponse
        ): Boolean {
            // Because no item is ever reported as unchanged, the differ rebinds every retained row
            // after each list submit.
            return false
        }
    }

    val list = AsyncListDiffer(this, callback)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemSearchUserBinding.inflate(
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
        val binding = ItemSearchUserBinding.bind(holder.itemView)

        // Set the list item text
        binding.tvName.text = item.nickname

        // Set a click listener for the list item
        binding.clRoot.setOnClickListener {
            onClick(item)
        }
        val profilePic = item.avatar
        if (!profilePic.isNullOrEmpty()) {
            // A path that already contains http is loaded as it is, and any other path gets the
            // API host put in front of it. Memory and disk caching are both off, so each bind
            // fetches the image again.
            Glide.with(binding.icLogo.context).load(
                if (profilePic.contains("http")) {
                    profilePic
                } else {
                    "https://api.app.example" + profilePic
                }
            ).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.icLogo)
            // Clears any tint a recycled holder may still carry from the default-avatar branch.
            binding.icLogo.colorFilter = null
            binding.tvIcon.gone()
        } else {
            Glide.with(binding.icLogo.context).load(R.drawable.backgroun_dafault_avatar)
                .into(binding.icLogo)
            // ColorHelper derives the tint from the nickname, and SRC_ATOP paints it only over the
            // default image's opaque pixels.
            binding.icLogo.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(item.nickname), PorterDuff.Mode.SRC_ATOP
            )
            binding.tvIcon.text = MessageParseHelper.getInitials(item.nickname)
            binding.tvIcon.visible()
        }
    }

    class ActivityVH(binding: ItemSearchUserBinding) : RecyclerView.ViewHolder(binding.root)
}
