package dalvirex.wewe.ui.intro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvirex.wewe.ui.intro.fragment.IntroFiveFragment
import dalvirex.wewe.ui.intro.fragment.IntroFourFragment
import dalvirex.wewe.ui.intro.fragment.IntroOneFragment
import dalvirex.wewe.ui.intro.fragment.IntroSixFragment
import dalvirex.wewe.ui.intro.fragment.IntroThreeFragment
import dalvirex.wewe.ui.intro.fragment.IntroTwoFragment

/**
 * The six intro pages, in order.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IntroOneFragment()
        1 -> IntroTwoFragment()
        2 -> IntroThreeFragment()
        3 -> IntroFourFragment()
        4 -> IntroFiveFragment()
        else -> IntroSixFragment()
    }
}
