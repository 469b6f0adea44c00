/*
 * Keeps the message and button label in state flows that are replaced together by updateMessage,
 * and turns a primary-button click into a NavigateToPlayStorePage action sent on the action flow.
 */
package app.updateversion

import androidx.lifecycle.viewModelScope
import app.action.createActionFlow
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateVersionViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), UpdateVersionViewModel {

    /**
     * Both flows read as empty strings until updateMessage is called.
     */
    private val _message = MutableStateFlow("")
    override val message: StateFlow<String> = _message.asStateFlow()

    private val _primaryButtonLabel = MutableStateFlow("")
    override val primaryButtonLabel: StateFlow<String> = _primaryButtonLabel.asStateFlow()

    override val actions = createActionFlow<UpdateVersionAction>()

    override fun updateMessage(message: String, primaryButtonLabel: String) {
        _message.value = message
        _primaryButtonLabel.value = primaryButtonLabel
    }

    override fun onPrimaryButtonClicked() {
        // Launched in viewModelScope so sending runs in a coroutine that is cancelled when the
        // model is cleared.
        viewModelScope.launch {
            actions.send(UpdateVersionAction.NavigateToPlayStorePage)
        }
    }

    /**
     * Returns the same actions instance that onPrimaryButtonClicked sends to.
     */
    fun actionFlow() = actions

}
