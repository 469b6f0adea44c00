package app.updateversion

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for a screen model exposing a message and button label as state, setting both in one
 * call, and reacting to primary-button clicks.
 */
interface UpdateVersionViewModel : ErrorAwareViewModel, ActionViewModel<UpdateVersionAction> {
    val message: StateFlow<String>
    val primaryButtonLabel: StateFlow<String>

    fun updateMessage(message: String, primaryButtonLabel: String)
    fun onPrimaryButtonClicked()
}
