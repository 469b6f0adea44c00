package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment


suspend fun labelLayoutCoroutine(calroRelFragment: CalroRelFragment) {
    // Wrapped by x0_2.a like the answer collector; runs until the options flow ends.
    calroRelFragment.getScreenModel().pictureItems.collect(LabelLayoutCollector(calroRelFragment))
}
