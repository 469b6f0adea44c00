/*
 * On each non-empty picture list from the view model, removes the overlay's touch listener and
 * rebuilds its background as two layers, with picture areas below and labels above.
 */
package app.picturefinder

import android.graphics.drawable.LayerDrawable
import kotlinx.coroutines.flow.filter
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderOverlay
import picturefinder.PictureAreaDrawable
import picturefinder.PictureLabelDrawable

internal suspend fun initializeOverlay(
    pictureFinderViewModel: PictureFinderViewModel,
    pictureFinderOverlay: PictureFinderOverlay
){
    // Empty lists are skipped, and collect returns only when the flow ends or the coroutine is
    // cancelled.
    pictureFinderViewModel.pictureItems.filter { it.isNotEmpty() }.collect { list ->
        pictureFinderOverlay.setOnTouchListener(null)
        pictureFinderOverlay.background = LayerDrawable(
            arrayOf<android.graphics.drawable.Drawable>(
                PictureAreaDrawable(pictureFinderOverlay.context, list),
                PictureLabelDrawable(pictureFinderOverlay.context, list)
            )
        )
    }
}
