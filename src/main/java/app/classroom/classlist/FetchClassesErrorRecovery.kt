/*
 * Retries loading by launching a new FetchClassroomClassesAction on the view model scope; invoke
 * returns once the job is started, not when the fetch ends.
 */
package app.classroom.classlist

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import kotlinx.coroutines.launch

class FetchClassesErrorRecovery(
    private val viewModel: ClassroomClassListViewModelImpl
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            FetchClassroomClassesAction(viewModel)()
        }
    }

}
