/*
 * Mirrors the shared view model's evaluation state into the container. Each emission passes the
 * exercise id, and whether components exist, to the view model. A successful result then attaches
 * the sheet layout listener, while any other state, including null, collapses the validation
 * sheet.
 */
package app.di.player

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import app.model.Result

class SubscribeToEvaluationCoroutine(private val fragment: LessonItemContainerFragment) {
    suspend operator fun invoke() {
        fragment.sharedViewModel.dataState.collect { lessonContentEvaluation ->
            val lessonContent = lessonContentEvaluation?.data
            fragment.viewModel.setLessonId(lessonContent?.exerciseId)
            // A null result, or null components, leaves the sheet not expanded.
            fragment.viewModel.setSheetExpanded(lessonContent?.components != null)

            val bottomSheetBehaviour = BottomSheetBehavior.from(fragment.binding.validationSheet)
            when (lessonContentEvaluation) {
                is Result.Success -> {
                    fragment.addSheetLayoutListener(bottomSheetBehaviour)
                }

                else -> {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
