package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment

import kotlinx.coroutines.flow.FlowCollector

class LabelLayoutCollector(private val calroRelFragment: CalroRelFragment) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        // Ignores the list and runs even on null, resetting the label whenever any options arrive.
        calroRelFragment.labelAnimator.resetLabelPosition(calroRelFragment.binding.root, calroRelFragment.binding.scoreText)
    }
}
