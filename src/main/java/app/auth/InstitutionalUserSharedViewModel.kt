/*
 * Declares the contract shared by the institutional user screens: authentication and error
 * handling, a stream of InstitutionalUserAction, an observable loading state and a continue
 * handler.
 */
package app.auth

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import auth.login.AuthenticatorViewModel
import kotlinx.coroutines.flow.StateFlow

interface InstitutionalUserSharedViewModel : AuthenticatorViewModel, ErrorAwareViewModel, ActionViewModel<InstitutionalUserAction> {
    val isLoading: StateFlow<Boolean>

    fun setLoading2(loading: Boolean)
    fun onContinueClicked()
}
