package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment

import app.dragdrop.PotentialAnswer

import kotlinx.coroutines.flow.FlowCollector

class LabelAnimationCollector(private val calroRelFragment: CalroRelFragment) : FlowCollector<PotentialAnswer> {
    override suspend fun emit(value: PotentialAnswer) {
        // Every emitted answer animates the label again, even if its text is unchanged.
        calroRelFragment.labelAnimator.animateLabelText(calroRelFragment.binding.scoreText, value.text, calroRelFragment.binding.root)
    }
}
