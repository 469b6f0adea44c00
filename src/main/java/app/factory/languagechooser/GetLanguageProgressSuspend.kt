/*
 * Collects language progress from the user repository into the view model's profileProgress. On
 * error it registers a retry that relaunches this same function in the view model scope.
 */
package app.factory.languagechooser

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import kotlinx.coroutines.launch

suspend fun getLanguageProgressSuspend(viewModel: LanguageChooserViewModelImpl) {
    // processErrors is a member extension of the view model
    with(viewModel) {
        viewModel.userRepository.getLanguageProgress().processErrors {
            setRetry("getLanguageProgress") {
                viewModel.viewModelScope.launch { getLanguageProgressSuspend(viewModel) }
            }
        }.collect {
            viewModel.profileProgress.value = it
        }
    }
}
