/*
 * Refreshes the fragment's touch listener each time the screen model publishes an evaluation,
 * skipping nulls, and suspends for as long as collection runs.
 */
package app.di.dragdrop

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment.Companion.refreshTouchListener
import kotlinx.coroutines.flow.filterNotNull

suspend fun DragAndDropFragment.collectState() {
    getScreenModel().evaluation.filterNotNull().collect {
                this.refreshTouchListener()
            }
    }
