package app.di.dragdrop

import com.belriria.student.custom_view.tag_cloud.AnswersView
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment

/**
 * Collects the source items of the screen model and shows them in the [AnswersView].
 */
suspend fun DragAndDropFragment.collectAnswers()  {
      // Each emitted source list replaces the answers shown, so this collect suspends for as long
      // as the flow is active.
      getScreenModel().sourceItems.collect { potentialAnswers ->
                binding.answersView.bindTags(potentialAnswers, autoRemoving = true, isDragging = true) {
                    // Answers whose id is null dispatch nothing, so only identified answers can
                    // report a drag exit.
                    objectIndex, positiveIntegerId -> if (null != positiveIntegerId) {
                    getScreenModel().dispatch(DragAction.DragExited(positiveIntegerId))
                }
            }
        }
    }
