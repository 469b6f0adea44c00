/*
 * Resets the score label's position within the root layout on every pictureItems emission. The
 * list itself is ignored, so null or empty emissions trigger the reset too.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment

import kotlinx.coroutines.flow.FlowCollector

class LabelLayoutCollector(private val pictureFinderFragment: PictureFinderFragment) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        pictureFinderFragment.labelAnimator.resetLabelPosition(pictureFinderFragment.binding.root, pictureFinderFragment.binding.scoreText)
    }
}
