/*
 * Collects the view model's chat item flow into a PagingDataCollector for the fragment, cancelling
 * unfinished handling whenever a newer value arrives.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import kotlinx.coroutines.flow.collectLatest
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel

internal suspend inline fun observeChatItems(
    messageViewModel: MessageViewModel,
    fragment: PrivateChatFragment
) {

    messageViewModel.chatItemsFlow.collectLatest(
        PagingDataCollector(fragment)
    )
}
