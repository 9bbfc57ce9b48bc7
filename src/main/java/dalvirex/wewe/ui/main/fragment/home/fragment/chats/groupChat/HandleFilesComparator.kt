/*
 * Orders pairs of Int and Long by the Long value alone, smallest first; equal Longs compare equal.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat

import java.util.Comparator
import kotlin.comparisons.compareValues

class HandleFilesComparator<T> : Comparator<Pair<Int, Long>> {

    override fun compare(a: Pair<Int, Long>, b: Pair<Int, Long> ): Int {
        return compareValues(a.second, b.second)
    }
}
