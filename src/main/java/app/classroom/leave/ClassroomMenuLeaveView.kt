/*
 * Defines the leave-class dialog contract: a progress flag, the class id setter, dismissal and the
 * confirm action.
 */
package app.classroom.leave

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow

interface ClassroomMenuLeaveView : ErrorAwareViewModel, ActionViewModel<ViewAction> {
    val isLeaveInProgress: StateFlow<Boolean>
    fun setClassId(id: String)
    fun requestDismiss()
    fun onYesButtonClicked()
}
