/*
 * Keeps the bottom sheet non-cancelable while a leave request runs, and cancelable again once the
 * progress flag drops to false.
 */
package app.classroom.leave

import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment.Companion.setBottomSheetCancelable
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment

suspend fun ClassroomMenuLeaveFragment.subscribeToLoading() {
    viewModel.isLeaveInProgress.collect { loading ->
        setBottomSheetCancelable(!loading)
    }
}
