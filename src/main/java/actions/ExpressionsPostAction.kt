/*
 * A Runnable that holds a scroll container and the practice expressions fragment; running it wraps
 * a new NestedScrollListener for that fragment and installs it on the container.
 */
package actions

import androidx.core.widget.NestedScrollView
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

/**
 * Posted to the expressions scroll container once it is laid out: from then on every scroll
 * change reaches the fragment's NestedScrollListener, which reports whether the list end is in
 * view. [kind] names the posted step (9: scroll listener set-up).
 */
class ExpressionsPostAction(
    private val kind: Int,
    private val container: NestedScrollView,
    private val fragment: PracticeExpressionsFragment,
) : Runnable {
    override fun run() {
        // NestedScrollView keeps a single scroll-change listener, so this replaces any listener
        // set earlier on the same container.
        container.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener(PracticeExpressionsFragment.NestedScrollListener(fragment))
        )
    }
}
