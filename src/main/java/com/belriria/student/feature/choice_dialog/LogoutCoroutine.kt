/*
 * Runs the repository's logout flow with the primary-button loading state shown, then asks the
 * fragment to restart the app for each emitted value. Failures go through processErrors with a
 * retry that repeats the whole call.
 */
package com.belriria.student.feature.choice_dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.choice.ChoiceDialogUiState

class LogoutCoroutine(private val viewModel: ChoiceViewModelImpl) {
    suspend operator fun invoke() {
        // processErrors is a member extension of the view model
        with(viewModel) {
            viewModel.userRepository.logout()
                .onStart {
                    viewModel.mutableLoadingState.value =
                        ChoiceDialogUiState.PRIMARY_BUTTON_LOADING
                }
                .processErrors {
                    // The retry runs invoke again in a fresh viewModelScope coroutine, so the
                    // loading state is shown again on the new attempt.
                    setRetry("logout") {
                        viewModel.viewModelScope.launch {
                            invoke()
                        }
                    }
                }
                .onCompletion {
                    // The loading state is cleared on normal completion, on error and on
                    // cancellation alike.
                    viewModel.mutableLoadingState.value = ChoiceDialogUiState.NOT_LOADING
                }.collectLatest {
                    viewModel.actions.send(DialogAction.RestartApplication)
                }
        }
    }
}
