package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.helper.RecyclerViewHelper

/**
 * Обрабатывает состояние обновления списка сообщений группы.
 *
 * При первом открытии группового чата проверяет, есть ли новые сообщения.
 * Если новые сообщения есть, то после завершения загрузки первой страницы
 * прокручивает список к первому новому сообщению, иначе к последнему.
 */
internal class RefreshStateHandler(
    private val fragment: GroupChatFragment
) {
    fun handle(loadStates: CombinedLoadStates) {
        // Runs once, on the first finished refresh that has items, because isFirstOpen is cleared
        // below.
        if (loadStates.refresh is LoadState.NotLoading
            && fragment.adapter.itemCount > 0
            && fragment.isFirstOpen
        ) {
            fragment.binding.pbLoadMessage.gone()
            fragment.isFirstOpen = false

            // This is the distance from the end of the list. With -1 it is 1, which gives the last
            // item. For example, 50 items with the new message at index 45 gives 5.
            fragment.firstNewPosition = if (fragment.messageViewModel.firstNewMsgId == -1) 1
            else
                fragment.adapter.itemCount -
                        RecyclerViewHelper.findItemPositionById(
                            fragment.adapter,
                            fragment.messageViewModel.firstNewMsgId
                        )

            // Continuing the example, 50 - 5 scrolls to index 45, the first new message.
            fragment.binding.rvMessage.scrollToPosition(
                fragment.adapter.itemCount - fragment.firstNewPosition
            )
        }
    }
}
