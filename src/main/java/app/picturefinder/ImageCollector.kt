/*
 * Turns each emitted exercise into an image load on the fragment. A null exercise or an exercise
 * without an image triggers nothing, so only emissions that carry an image reach the loader.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import com.belriria.student.model.learning.exercise.PictureFinderExercise

import kotlinx.coroutines.flow.FlowCollector

class ImageCollector(private val pictureFinderFragment: PictureFinderFragment) : FlowCollector<PictureFinderExercise?> {
    override suspend fun emit(value: PictureFinderExercise?) {
        value?.image?.let {
            // The loader is called through the fragment class, with the fragment passed in as an
            // argument.
            PictureFinderFragment.loadImage(pictureFinderFragment, it.url)
        }
    }
}
