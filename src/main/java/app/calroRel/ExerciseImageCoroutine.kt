package app.calroRel

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelFragment

/**
 * Suspends until the exercise flow ends or the caller's scope is cancelled.
 */
suspend fun exerciseImageCoroutine(calroRelFragment: CalroRelFragment): Unit =
    calroRelFragment.getScreenModel().currentExercise.collect(ImageCollector(calroRelFragment))
