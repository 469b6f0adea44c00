/*
 * Contract for the settings view model: a loading flag and close and auth-button callbacks, with
 * authentication and action emission taken from its two parent interfaces.
 */
package consent

import app.action.ActionViewModel
import app.login.AuthButtonItem
import auth.login.AuthenticatorViewModel
import kotlinx.coroutines.flow.StateFlow

interface SettingsSharedViewModel : AuthenticatorViewModel, ActionViewModel<SettingsViewAction> {

    val isLoading: StateFlow<Boolean>

    fun onClose()
    fun onAuthButtonClicked(model: AuthButtonItem)
}
