/*
 * Collects the container view model's actions and carries out each one on the fragment. Progress
 * goes to the shared view model, and item navigation goes through the exercise nav controller. The
 * result summary is opened by the shared view model. Each tooltip action shows its tooltip before
 * the follow-up step.
 */
package app.di.player

import androidx.lifecycle.lifecycleScope
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment

class SubscribeToActionsCoroutine(private val fragment: LessonItemContainerFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.actions.collect { action ->
            when (action) {
                is LessonNavigationAction.SetLessonProgress -> {
                    fragment.sharedViewModel.setSelectedItem(action.lessonProgress)
                }

                is LessonNavigationAction.NavigateToLessonItem -> {
                    val directions = fragment.lessonTracker.createDirections(
                        action.lessonId,
                        action.lessonItem,
                        action.isFirstItem
                    )
                    // The directions are unpacked so that the exercise nav controller navigates
                    // with the destination, arguments and options the tracker chose.
                    fragment.exerciseNavController.navigate(directions.destinationId, directions.defaultArguments, directions.navOptions)
                }

                LessonNavigationAction.NavigateToLessonResultSummary -> {
                    fragment.sharedViewModel.navigateToLessonResultSummary()
                }

                LessonNavigationAction.StartValidationSheetDraggingTooltip -> {
                    // This runs in its own coroutine, so waiting on the tooltip does not hold up
                    // later actions. launchWhenStarted pauses the block while the view is below
                    // STARTED.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        fragment.validationSheetDraggingTooltip.awaitAlignTop(fragment.binding.dragHandleView)
                        fragment.viewModel.showValidationSheet()
                    }
                }

                LessonNavigationAction.StartValidationSheetMiniGrammarTooltip -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        fragment.validationSheetMiniGrammarTooltip.showAlignTop(fragment.binding.validationSheet)
                        fragment.viewModel.openChoiceDialog()
                    }
                }
            }
        }
    }
}
