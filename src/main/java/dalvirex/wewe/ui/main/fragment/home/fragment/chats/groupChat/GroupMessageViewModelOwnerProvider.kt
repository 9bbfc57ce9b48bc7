/*
 * Supplies the given fragment itself as the owner, returning the same instance on every call.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.fragment.app.Fragment

class GroupMessageViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
