/*
 * Runs the repository's account-deletion flow for the choice view model and shows the
 * primary-button loading state while it runs. Each emitted value asks the fragment to restart the
 * app. Errors go through the view model's processErrors, with a retry that reruns this same flow.
 */
package com.belriria.student.feature.choice_dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.choice.ChoiceDialogUiState

class DeleteUserCoroutine(private val viewModel: ChoiceViewModelImpl) {
    suspend operator fun invoke() {
        // processErrors is a member extension of the view model
        with(viewModel) {
            viewModel.userRepository.deleteAccount()
                .onStart {
                    viewModel.mutableLoadingState.value =
                        ChoiceDialogUiState.PRIMARY_BUTTON_LOADING
                }
                .processErrors {
                    // The retry starts a new coroutine in viewModelScope that calls invoke again,
                    // so onStart sets the loading state afresh.
                    setRetry("deleteUser") {
                        viewModel.viewModelScope.launch {
                            invoke()
                        }
                    }
                }
                .onCompletion {
                    // onCompletion runs whether the flow ends normally, fails or is cancelled, so
                    // the button leaves its loading state in each case.
                    viewModel.mutableLoadingState.value = ChoiceDialogUiState.NOT_LOADING
                }
                .collectLatest {
                    viewModel.actions.send(DialogAction.RestartApplication)
                }
        }
    }
}
