/*
 * Wraps the class list view model's refreshUser in a callable object that takes a Throwable, so it
 * can be passed where an error handler is expected. The Throwable is unused.
 */
package app.classroom.classlist

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import kotlinx.coroutines.launch

class RefreshUserAction(
    private val viewModel: ClassroomClassListViewModelImpl
) {
    /**
     * The error is ignored; the user refresh is launched in the view model scope and this call
     * returns without waiting for it.
     */
    suspend operator fun invoke(th: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.refreshUser()
        }
    }

}
