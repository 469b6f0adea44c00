package app.di.dragdrop

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import kotlinx.coroutines.flow.filterNotNull

suspend fun DragAndDropFragment.collectState() {
    // Null evaluations are skipped; every non-null one rebuilds the touch listener.
    screenModel.evaluation.filterNotNull().collect {
                this.refreshTouchListener()
            }
    }
