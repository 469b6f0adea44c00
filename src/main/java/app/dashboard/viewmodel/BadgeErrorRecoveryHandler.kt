/*
 * Sorts errors for the dashboard: the STUDENT_NOT_FOUND classroom error starts a background user
 * refresh and returns false, while anything else returns true.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.belriria.student.network.error.ClassroomApiError
import kotlinx.coroutines.launch

class BadgeErrorRecoveryHandler(private val viewModel: DashboardViewModelImpl) {
    suspend fun recover(error: Throwable): Boolean {
        // A missing student restarts the user refresh and is not passed on
        when (error) {
            is ClassroomApiError -> {
                if (error.type in listOf(ClassroomApiError.ErrorType.STUDENT_NOT_FOUND)) {
                    // The refresh runs in a separate coroutine, so recover returns without waiting
                    // for it to finish.
                    viewModel.viewModelScope.launch {
                        RefreshUserCoroutine(viewModel).run()
                    }
                    return false
                }
            }
        }
        return true
    }
}
