package app.classroom.assignments

import actions.ActionViewModel
import app.base.ErrorAwareViewModel
import app.classroom.Pager
import app.content.ContentStateHolder
import assignment.Assignment
import assignment.AssignmentItem
import com.belriria.student.model.classroom.AssignmentsType
import lq.x1_2

interface AssignmentsView :
    Pager<List<Assignment>>,
    ErrorAwareViewModel,
    ActionViewModel<AssignmentsAction>,
    ContentStateHolder {
    /**
     * Items for the list, which may include headers, lessons, loading and empty items.
     */
    val observeAssignments: x1_2<List<AssignmentItem>>
    val observeCanShowOverlayViews: x1_2<Boolean>

    fun onAssignmentClicked(item: AssignmentItem)
    fun setLoading(isLoading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    /**
     * Loads assignments of the given type for one class in the given language.
     */
    fun showAssignments(assignmentsType: AssignmentsType, classId: String, languageCode: String)
}
