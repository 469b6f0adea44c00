/*
 * Holds the state behind an offboarding screen and turns its two button taps into one-shot
 * actions. showOffboarding fills four text flows that the view observes. onDismiss sends a
 * navigation action, and onRestart runs a logout from the user repository and sends a restart
 * action when the logout emits. Both handlers consult one shared in-progress flag: onRestart
 * raises it and its error handler lowers it, and the flag also drives whether the login button is
 * enabled.
 */
package dktoffboarding

import androidx.lifecycle.viewModelScope
import app.action.createActionFlow
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel for the DKT offboarding screen.
 */
class DktOffboardingViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
) : BaseViewModelImpl(crashlytics, userRepository), OffboardingView {
    /**
     * Tracks the logout request status.
     *
     * This flag is set to `true` when a logout operation starts,
     * and back to `false` when the operation fails.
     */
    private val _isLogoutInProgress = MutableStateFlow(false)
    /**
     * Read-only view used by the click handlers; first() on a StateFlow returns its current value
     * at once.
     */
    private val isLogoutInProgress = _isLogoutInProgress.asStateFlow()

    /** The DKT login button works while no logout is running. */
    override val dktLoginEnabled: StateFlow<Boolean> = _isLogoutInProgress
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Both click handlers report their outcome by sending into this flow rather than by changing
     * state.
     */
    override val actions = createActionFlow<OffboardingAction>(this)

    /**
     * Each text starts null until showOffboarding sets it, so observers must cope with a screen
     * that has no text yet.
     */
    private val _title = MutableStateFlow<String?>(null)
    override val title = _title.asStateFlow()

    private val _description = MutableStateFlow<String?>(null)
    override val description = _description.asStateFlow()

    private val _primaryButtonLabel = MutableStateFlow<String?>(null)
    override val primaryLabel = _primaryButtonLabel.asStateFlow()

    private val _secondaryButtonLabel = MutableStateFlow<String?>(null)
    override val secondaryLabel = _secondaryButtonLabel.asStateFlow()

    /**
     * The four texts are set one after another, so an observer may briefly see a new title next to
     * old labels.
     */
    override fun showOffboarding(
        title: String,
        description: String,
        primaryButtonLabel: String,
        secondaryButtonLabel: String,
    ) {
        _title.value = title
        _description.value = description
        _primaryButtonLabel.value = primaryButtonLabel
        _secondaryButtonLabel.value = secondaryButtonLabel
    }

    override fun onDismiss() {
        // Launched in viewModelScope, so the check and the send are dropped if the view model is
        // cleared first.
        viewModelScope.launch {
            // Reading the current value here drops a click made while a logout fetch is still
            // running, so repeated taps never start a second request or navigate away during it.
            if (isLogoutInProgress.first()) return@launch

            actions.send(OffboardingAction.NavigateToDktLogin)
        }
    }

    override fun onRestart() {
        viewModelScope.launch {
            // A restart tap while a logout is running is ignored, the same way as in onDismiss.
            if (isLogoutInProgress.first()) return@launch

            // The flag is raised only once the fetch flow starts collecting, not at launch, so two
            // taps landing before that point can both pass the check above.
            userRepository
                .logout()
                .onStart { _isLogoutInProgress.value = true }
                .processErrors {
                    // On any error the flag is cleared so the buttons react again; returning true
                    // from this handler is required by processErrors.
                    setOnEach { _, _ ->
                        _isLogoutInProgress.value = false
                        true
                    }
                    // Retrying calls the same click handler, so it passes through the in-progress
                    // check again.
                    setRetry("onRestart") { onRestart() }
                }
                .collect {
                    // The flag is never cleared on success because the app restarts.
                    actions.send(OffboardingAction.RestartApplication)
                }
        }
    }
}
