package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment
import com.belriria.student.model.learning.exercise.CalroRelExercise

import kotlinx.coroutines.flow.FlowCollector

class ImageCollector(private val calroRelFragment: CalroRelFragment) : FlowCollector<CalroRelExercise?> {
    override suspend fun emit(value: CalroRelExercise?) {
        // A null exercise or an exercise with no image leaves the current picture unchanged.
        value?.image?.let {
            CalroRelFragment.loadImage(calroRelFragment, it.url)
        }
    }
}
