/*
 * Sizes and places a bottom sheet once the lesson layout has been measured, based on how much of
 * the height below the toolbar the exercise container and drag handle fill together. That ratio
 * picks the sheet's half-expanded ratio and state, and pads the scroll view when the content fills
 * or overflows the space. Hideability follows the shared view model's data state, and the bottom
 * spacer is shown. The listener then unregisters itself, so it acts on one layout pass only.
 */
package app.di.player

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.xeropan.R
import app.model.Result
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment

class BottomSheetLayoutListener(private val fragment: LessonItemContainerFragment,private val bottomSheet: BottomSheetBehavior<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.let {
            val toolbarHeight: Int = fragment.binding.toolbar.root.height
            val rootHeight: Int = it.root.height - toolbarHeight
            val exerciseContainerHeight: Int = it.root.findViewById<View>(R.id.exercise_container)!!.height
            val exerciseHeight: Int = it.dragHandleView.height
            // share of the available height taken by the exercise content
            val ratio: Float = (exerciseContainerHeight + exerciseHeight).toFloat() / rootHeight
            // Padding applies only when the content reaches or overflows the space: at ratio 1.2
            // the top padding equals the container height, and below 1 it is zero.
            val bottomPadding: Int = if (ratio >= 1) exerciseContainerHeight else 0
            it.scrollView.setPadding(0, bottomPadding, 0, 0)
            when {
                ratio > 0.5 && ratio <= 1 -> {
                    // Scales the half-expanded point against the content's share: at ratio 0.8 the
                    // sheet's half-expanded ratio becomes 0.5 / 0.8 = 0.625.
                    bottomSheet.setHalfExpandedRatio(0.5f / ratio)
                    bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
                ratio > 1 -> {
                    bottomSheet.setHalfExpandedRatio(ResourcesCompat.getFloat(fragment.resources, R.dimen.validation_sheet_semi_expanded_ratio))
                    bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
                else -> {
                    bottomSheet.setHalfExpandedRatio(ResourcesCompat.getFloat(fragment.resources, R.dimen.validation_sheet_fully_expanded_ratio))
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // The sheet can be hidden only while the data state is Result.Empty.
            bottomSheet.setHideable(fragment.sharedViewModel.dataState.value is Result.Empty)
            it.pagerBottomSpace.visibility = View.VISIBLE
            val layoutParams = it.pagerBottomSpace.layoutParams
            layoutParams.height = fragment.resources.getDimension(R.dimen.exercise_container_bottom_margin).toInt()
            // Removing the listener here keeps later layout passes from resetting the sheet state.
            it.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
