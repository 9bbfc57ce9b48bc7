/*
 * Scans the adapter's currently loaded items for an OtherMessage with the given id and returns its
 * position, or -1 when no loaded item matches.
 */
package dalvirex.wewe.utils.helper

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter

class RecyclerViewHelper {
    companion object {

        fun findItemPositionById(adapter: PagingDataAdapter<ChatItemsForAdapter, RecyclerView.ViewHolder>, id: Int): Int {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                // peek reads an item without triggering a page load; placeholders come back as
                // null and fail the type check below.
                val item = adapter.peek(i)
                if (item is ChatItemsForAdapter.OtherMessage && item.id == id) {
                    return i
                }
            }
            return -1
        }

    }
}
