/*
 * Runs the leave-class flow for the confirmation sheet. A yes tap waits for the class id, calls
 * the leave endpoint, refetches the user with learning results and then emits Close. A progress
 * flag blocks repeat taps while this runs and is cleared whatever the outcome.
 */
package app.classroom.leave

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.actionFlow
import app.base.BaseViewModelImpl
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.network.error.ClassroomApiError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ClassroomMenuLeaveViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val classroomRepository: ClassroomRepository,
) : BaseViewModelImpl(crashlytics, userRepository),
    ClassroomMenuLeaveView {

    override val actions: ActionFlow<ViewAction> = actionFlow(this)
    /**
     * Null until setClassId is called.
     */
    private val _classId = MutableStateFlow<String?>(null)
    private val _isLeaveInProgress = MutableStateFlow(false)
    override val isLeaveInProgress: StateFlow<Boolean> = _isLeaveInProgress.asStateFlow()

    override fun requestDismiss() {
        actions.emit(ViewAction.DismissDialog)
    }

    override fun onYesButtonClicked() {
        // Ignores taps while a leave request is already running.
        if (isLeaveInProgress.value) return
        viewModelScope.launch {
            _isLeaveInProgress.value = true
            // Suspends until a non-null id arrives, so a tap before setClassId waits instead of
            // failing.
            val classId = _classId.filterNotNull().first()
            val userId = userRepository.getCurrentUser().id
            // After the leave call, the user with learning results is refetched before closing.
            classroomRepository.leaveClass(classId, userId)
                .flatMapLatest { userRepository.fetchUserWithLearningResults() }
                .processErrors {
                    // The three not-found errors emit Close and return false. Any other error
                    // returns true.
                    onEach { _, error ->
                        // The class or the membership no longer exists: just close
                        if (error is ClassroomApiError && error.type in listOf(
                                ClassroomApiError.ErrorType.CLASS_NOT_FOUND,
                                ClassroomApiError.ErrorType.STUDENT_NOT_FOUND,
                                ClassroomApiError.ErrorType.STUDENT_NOT_FOUND_IN_CLASS,
                        )
                        ) {
                            actions.emit(ViewAction.Close)
                            false
                        } else true
                    }
                    // A retry calls this method again, which re-reads the class id and the current
                    // user.
                    setRetry("onYesButtonClicked") { onYesButtonClicked() }
                }
                .onCompletion { _isLeaveInProgress.value = false }
                .collect { actions.emit(ViewAction.Close) }
        }
    }

    override fun setClassId(classId: String) {
        _classId.value = classId
    }
}
