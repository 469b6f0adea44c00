/*
 * Routes view-model actions to the sheet: Close dismisses it and navigates back through the shared
 * view model, while DismissDialog only dismisses it.
 */
package app.classroom.leave

import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment

suspend fun ClassroomMenuLeaveFragment.subscribeToActions() {
    viewModel.actions.collect { action ->
        when (action) {
            ViewAction.Close -> {
                dismiss()
                sharedViewModel.navigateBack()
            }
            is ViewAction.DismissDialog -> dismiss()
        }
    }
}
