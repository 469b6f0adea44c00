package app.calroRel

import android.graphics.drawable.LayerDrawable
import kotlinx.coroutines.flow.filter
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.CalroRelOverlay
import calrorel.PictureAreaDrawable
import calrorel.PictureLabelDrawable

internal suspend fun initializeOverlay(
    calroRelViewModel: CalroRelViewModel,
    calroRelOverlay: CalroRelOverlay
){
    // Every new list of picture items rebuilds the overlay background from that list.
    calroRelViewModel.pictureItems.filter { it.isNotEmpty() }.collect { list ->
        calroRelOverlay.setOnTouchListener(null)
        // Areas are drawn first and labels on top, following the layer order.
        calroRelOverlay.background = LayerDrawable(
            arrayOf<android.graphics.drawable.Drawable>(
                PictureAreaDrawable(calroRelOverlay.context, list),
                PictureLabelDrawable(calroRelOverlay.context, list)
            )
        )
    }
}
