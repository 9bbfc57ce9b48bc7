/*
 * Shows a list of call records. Each row has the nickname, ID and time and, for connected calls
 * only, a phone icon and a duration. Callers submit lists through the public AsyncListDiffer,
 * which diffs them and updates this adapter. Rows are matched by msgId and rebound only when the
 * records differ, and a tap on a row hands its record to onClick.
 */
package dalvirex.wewe.ui.main.fragment.call.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import dalvirex.wewe.R
import dalvirex.wewe.databinding.ItemContactCallsBinding
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.main.fragment.call.main.model.ContactCallsModel
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.DataHelper

class AllContactCallAdapter(
    val onClick: (ContactCallsModel) -> Unit,
) : RecyclerView.Adapter<AllContactCallAdapter.ActivityVH>() {
    private val callback = object : DiffUtil.ItemCallback<ContactCallsModel>() {
        override fun areItemsTheSame(oldItem: ContactCallsModel, newItem: ContactCallsModel): Boolean {
            return oldItem.msgId == newItem.msgId
        }

        override fun areContentsTheSame(oldItem: ContactCallsModel, newItem: ContactCallsModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Lists must be submitted through list.submitList. getItemCount and onBindViewHolder both read
     * its currentList, so the two stay in step.
     */
    val list = AsyncListDiffer(this, callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityVH {
        val binding = ItemContactCallsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityVH(binding)
    }

    override fun getItemCount(): Int {
        return list.currentList.size
    }

    override fun onBindViewHolder(holder: ActivityVH, position: Int) {
        val item = list.currentList[position]
        val binding = ItemContactCallsBinding.bind(holder.itemView)

        binding.tvNick.text = item.nickName
        binding.tvNumber.text = item.weweID
        // A date the helper cannot parse throws, and runCatching turns that into an empty label
        // instead of a crash.
        binding.tvDate.text = runCatching { DataHelper.parseTimeFromDateTime(item.date) }.getOrNull() ?: ""

        // Only END_CALL marks a call that connected, so only it has a duration.
        val isConnected = item.callType == CloseCallType.END_CALL.type
        binding.ivCallType.setImageResource(
            if (isConnected) R.drawable.ic_phone_call else R.drawable.ic_phone_x
        )
        // The duration is set on every row but hidden unless the call connected, so a recycled row
        // never shows a stale value.
        binding.tvCallDuration.text = DataHelper.getDuration(item.callDuration)
        binding.tvCallDuration.visibleIf(isConnected)
        binding.ivTime.visibleIf(isConnected)

        binding.clRoot.setOnClickListener {
            onClick(item)
        }
    }

    class ActivityVH(binding: ItemContactCallsBinding) : RecyclerView.ViewHolder(binding.root)
}
