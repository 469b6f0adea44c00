/*
 * Declares the screen model contract the assignments fragment works with, joining paging, error
 * reporting, an action stream and content state with two observable states: the item list and
 * whether overlay views may show. It also takes loading and refreshing flags, item clicks and the
 * request to show assignments.
 */
package app.classroom.assignments

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import app.classroom.Pager
import app.content.ContentStateHolder
import assignment.Assignment
import assignment.AssignmentItem
import com.belriria.student.model.classroom.AssignmentsType
import kotlinx.coroutines.flow.StateFlow

interface AssignmentsView :
    Pager<List<Assignment>>,
    ErrorAwareViewModel,
    ActionViewModel<AssignmentsAction>,
    ContentStateHolder {
    val observeAssignments: StateFlow<List<AssignmentItem>>
    val observeCanShowOverlayViews: StateFlow<Boolean>

    fun onAssignmentClicked(item: AssignmentItem)
    fun setLoading(isLoading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showAssignments(assignmentsType: AssignmentsType, classId: String, languageCode: String)
}
