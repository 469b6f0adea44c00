package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment
import kotlinx.coroutines.flow.filterNotNull


suspend fun labelAnimationCoroutine(calroRelFragment: CalroRelFragment) {
    // The collector is passed through x0_2.a before collection; suspends until the answer flow
    // ends.
    calroRelFragment.getScreenModel().state.filterNotNull().collect(LabelAnimationCollector(calroRelFragment))
}
