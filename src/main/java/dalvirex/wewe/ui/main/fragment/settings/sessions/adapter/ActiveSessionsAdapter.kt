/*
 * Shows a list of DataItem entries as RecyclerView rows inflated from ItemDeviseBinding. Callers
 * submit lists through the public AsyncListDiffer `list`, which diffs against the previous list
 * and sends the resulting updates to this adapter. Both getItemCount and onBindViewHolder read
 * from its currentList.
 */
package dalvirex.wewe.ui.main.fragment.settings.sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.session.DataItem
import dalvirex.wewe.databinding.ItemDeviseBinding
import dalvirex.wewe.utils.extension.visibleIf

class ActiveSessionsAdapter : RecyclerView.Adapter<ActiveSessionsAdapter.ActivityVH>() {
    class ActivityVH(binding: ItemDeviseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items are matched by equals, and their contents are always reported as changed, so every
     * matched item is rebound after each submit.
     */
    private val callback = object : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(
            oldItem: DataItem, newItem: DataItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DataItem, newItem: DataItem
        ): Boolean {
            return false
        }
    }
    /**
     * New data must arrive through list.submitList, because currentList is read-only.
     */
    val list = AsyncListDiffer(this, callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDeviseBinding.inflate(inflater, parent, false)
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]

        // The holder keeps no binding reference, so the row's views are looked up again from
        // itemView on every bind.
        ItemDeviseBinding.bind(holder.itemView).run {
            val context = tvName.context
            // The separator is hidden only on the last row. With 3 items, positions 0 and 1 show
            // it and position 2 does not.
            vSeparate.visibleIf(list.currentList.size - 1 != position)
            tvName.text = item.agent
            tvVersion.text = context.getString(
                R.string.tv_session_date,
                item.operatingSystem,
                item.deviceId
            )
            tvOnline.text = context.getString(R.string.tv_is_online)
        }
    }
}
