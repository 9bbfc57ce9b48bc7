/*
 * Publishes search results to searchUserList, replacing the previous value even with an empty
 * list.
 */
package dalvirex.wewe.ui.main.fragment.home

import dalvirex.wewe.data.network.socet.SearchUserResponse

internal fun ChatsViewModel.setSearchUsers(users: List<SearchUserResponse>) {
    searchUserList.value = users
}
