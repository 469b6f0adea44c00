/*
 * Loads the picture for each exercise the fragment's screen model emits, by collecting
 * currentExercise into an ImageCollector while this call suspends.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment

suspend fun exerciseImageCoroutine(pictureFinderFragment: PictureFinderFragment): Unit =
    pictureFinderFragment.getScreenModel().currentExercise.collect(ImageCollector(pictureFinderFragment))
