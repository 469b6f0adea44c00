/*
 * Runs the fragment's side of the screen model's action stream, mapping each action to a
 * RecyclerView change, a back navigation, or the launch of a lesson or shop screen. The call
 * suspends for as long as the collection runs, so the caller has to launch it in its own
 * coroutine.
 */
package app.classroom.assignments

import androidx.recyclerview.widget.DefaultItemAnimator
import app.classroom.assignments.AssignmentsAction.DisableItemAnimations
import app.classroom.assignments.AssignmentsAction.EnableItemAnimations
import app.classroom.assignments.AssignmentsAction.NavigateToLesson
import app.classroom.assignments.AssignmentsAction.NavigateToSales
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import app.navigation2.LessonNavigator

suspend fun AssignmentsFragment.subscribeToActionsContinuation(): Unit =
    getScreenModel().actions.collect { action ->
        when (action) {
            // A null itemAnimator turns off RecyclerView change animations; EnableItemAnimations
            // restores them with a new DefaultItemAnimator, not whatever animator was set before.
            DisableItemAnimations -> binding.recyclerView.itemAnimator = null
            EnableItemAnimations -> binding.recyclerView.itemAnimator = DefaultItemAnimator()
            AssignmentsAction.Close -> assignmentsAdapter.navigateBack()
            // A reload starts again from the first page, so the list goes back to its top.
            AssignmentsAction.ReloadAssignments -> binding.recyclerView.scrollToPosition(0)
            is NavigateToLesson -> LessonNavigator.navigateToLesson(
                requireActivity(),
                action.lessonArguments,
            )

            is NavigateToSales -> LessonNavigator.navigateToShop(
                requireActivity(),
                ShopActivityStartDestination.Sales(action.salesMode),
            )
        }
    }
