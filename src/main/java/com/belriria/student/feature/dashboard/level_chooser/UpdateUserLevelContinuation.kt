/*
 * Saves a chosen level through the user repository and shows loading while the save runs, then
 * tells the screen the result. Errors go to processErrors, which gets a retry that relaunches the
 * same selection.
 */
package com.belriria.student.feature.dashboard.level_chooser

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class UpdateUserLevelContinuation(
    private val viewModel: LevelChooserViewModelImpl,
    private val level: Int,
    private val success: Boolean
) {
    suspend operator fun invoke() {
        // The loading flag is set only when collection starts, so nothing runs until collectLatest
        // below.
        val sessions = flow { emit(viewModel.userRepository.updateLevel(level)) }.onStart {
            viewModel._isLoading.value = true
        }
        // processErrors is declared as a member extension of the view model
        with(viewModel) {
            sessions.processErrors {
                setRetry("updateUserLevel") {
                    viewModel.launchLevelSelection(level, success)
                }
            }
        }.onCompletion {
            // This runs on completion, error or cancellation, so the loading flag is cleared in
            // every case.
            viewModel._isLoading.value = false
        }.collectLatest {
            viewModel.actions.emit(
                if (success) LevelChooserAction.SendResultAndDismiss(level) else LevelChooserAction.SendResult(
                    level
                )
            )
        }
    }
}
