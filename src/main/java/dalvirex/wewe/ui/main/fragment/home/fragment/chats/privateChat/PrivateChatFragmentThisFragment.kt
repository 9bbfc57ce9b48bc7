/*
 * A no-argument function returning the same fragment instance, given at construction, on every
 * call.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import androidx.fragment.app.Fragment

private class PrivateChatFragmentThisFragment(
    private val thisViewModel: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
