/*
 * Drives score label animations by collecting the screen model's state. Nulls are dropped first,
 * so LabelAnimationCollector only receives real answers.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import kotlinx.coroutines.flow.filterNotNull


suspend fun labelAnimationCoroutine(pictureFinderFragment: PictureFinderFragment) {
    pictureFinderFragment.getScreenModel().state.filterNotNull().collect(LabelAnimationCollector(pictureFinderFragment))
}
