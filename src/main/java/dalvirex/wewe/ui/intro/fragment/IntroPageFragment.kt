/*
 * Six intro pages share one base fragment and differ only by layout. Each layout must hold a
 * btnNext view, which the base wires up when the view is created. A tap finds the activity's
 * ViewPager2 and either moves it on one page or, on the last page, tells the activity-scoped
 * IntroViewModel that the intro is done.
 */
package dalvirex.wewe.ui.intro.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.ui.intro.IntroViewModel

/**
 * One intro page. Next moves the activity's pager on; on the last page it ends the intro.
 */
open class IntroPageFragment(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * The view model is scoped to the activity, so every page reaches the same instance.
     */
    private val introViewModel by activityViewModel<IntroViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.btnNext).setOnClickListener {
            val viewPager = requireActivity().requireViewById<ViewPager2>(R.id.viewPager)
            // With no adapter there are no pages, so the tap does nothing.
            val adapter = viewPager.adapter ?: return@setOnClickListener
            // With six pages itemCount is 6: at index 4 the pager moves to 5, and at index 5 the
            // tap reaches setIntro.
            if (viewPager.currentItem < adapter.itemCount - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                introViewModel.setIntro()
            }
        }
    }
}

class IntroOneFragment : IntroPageFragment(R.layout.fragment_inotro_one)

class IntroTwoFragment : IntroPageFragment(R.layout.fragment_inotro_two)

class IntroThreeFragment : IntroPageFragment(R.layout.fragment_inotro_three)

class IntroFourFragment : IntroPageFragment(R.layout.fragment_inotro_four)

class IntroFiveFragment : IntroPageFragment(R.layout.fragment_inotro_five)

class IntroSixFragment : IntroPageFragment(R.layout.fragment_inotro_six)
