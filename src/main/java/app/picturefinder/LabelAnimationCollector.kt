/*
 * Animates the fragment's score label to the text of each emitted PotentialAnswer. The scoreText
 * view and the root layout from the fragment's binding are handed to its labelAnimator on every
 * emission.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment

import app.dragdrop.PotentialAnswer

import kotlinx.coroutines.flow.FlowCollector

class LabelAnimationCollector(private val pictureFinderFragment: PictureFinderFragment) : FlowCollector<PotentialAnswer> {
    override suspend fun emit(value: PotentialAnswer) {
        pictureFinderFragment.labelAnimator.animateLabelText(pictureFinderFragment.binding.scoreText, value.text, pictureFinderFragment.binding.root)
    }
}
