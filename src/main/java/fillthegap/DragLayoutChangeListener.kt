/*
 * Passes layout events of the answer container on to the fill-the-gap fragment's drag setup.
 */
package fillthegap

import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment.Companion.updateDragMetaInfo

/**
 * Rebuilds the fragment's drag data whenever the answer container is laid out again, since the
 * data rests on the container's measured size; [peekHeight] is the sheet's default peek height.
 */
class DragLayoutChangeListener(
    private val fragment: FillTheGapFragment,
    private val peekHeight: Int
) : View.OnLayoutChangeListener {
    /**
     * Fires on every layout pass, including passes where the bounds did not change, because the
     * old and new positions are not compared.
     */
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // peekHeight is fixed when the listener is created, so every update uses the same value.
        fragment.updateDragMetaInfo(peekHeight)
    }
}
