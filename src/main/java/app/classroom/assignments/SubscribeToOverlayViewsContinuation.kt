/*
 * Passes each value of observeCanShowOverlayViews to the adapter, starting with the current one,
 * and suspends until its coroutine is cancelled, since collecting a StateFlow never completes.
 */
package app.classroom.assignments

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun AssignmentsFragment.subscribeToOverlayViewsContinuation() =
    getScreenModel().observeCanShowOverlayViews.onEach(assignmentsAdapter::setCanCurrentChildShowOverlayView)
        .collect()
