/*
 * Collects the screen model's pictureItems into LabelLayoutCollector, so each new item list,
 * including null, resets the label position.
 */
package app.picturefinder

import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment


suspend fun labelLayoutCoroutine(pictureFinderFragment: PictureFinderFragment) {
    pictureFinderFragment.getScreenModel().pictureItems.collect(LabelLayoutCollector(pictureFinderFragment))
}
