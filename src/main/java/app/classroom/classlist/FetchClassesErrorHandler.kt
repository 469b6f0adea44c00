/*
 * Classifies a failed class fetch: it returns false only for a ClassroomApiError of type
 * STUDENT_NOT_FOUND, after emptying the class list and starting a user refresh, and true for any
 * other error.
 */
package app.classroom.classlist

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import com.belriria.student.network.error.ClassroomApiError
import kotlinx.coroutines.launch

class FetchClassesErrorHandler(
    private val error: Throwable,
    private val viewModel: ClassroomClassListViewModelImpl
) {
    suspend operator fun invoke(): Boolean =
        when {
            error is ClassroomApiError && listOf(
                ClassroomApiError.ErrorType.STUDENT_NOT_FOUND
            ).contains(error.type) -> {
                viewModel.classroomClasses.value = emptyList()
                // refreshUser runs in a new coroutine on the view model scope, so invoke returns
                // false without waiting for the refresh to finish.
                viewModel.viewModelScope.launch {
                    viewModel.refreshUser()
                }
                false
            }
            else -> {
                true
            }
        }

}
