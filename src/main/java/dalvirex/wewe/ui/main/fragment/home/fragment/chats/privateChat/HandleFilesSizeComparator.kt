/*
 * Orders pairs by their Long second value, ascending; the first value is ignored.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat

import java.util.Comparator
import kotlin.comparisons.compareValues

class HandleFilesSizeComparator<T> : Comparator<Pair<*, Long>> {
    override fun compare(a: Pair<*, Long>, b: Pair<*, Long>): Int {
        return compareValues(a.second, b.second)
    }
}
