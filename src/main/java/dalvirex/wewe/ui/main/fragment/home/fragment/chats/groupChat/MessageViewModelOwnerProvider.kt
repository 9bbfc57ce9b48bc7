/*
 * Returns the given fragment as the view model owner on every call.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import androidx.fragment.app.Fragment

class MessageViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
