/*
 * Defines the contract for view models that drive sign-in. It exposes signed-in, loading and
 * processing flags as flows, an event stream for screens to act on, and entry points for login,
 * errors and session handling.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import app.base.ErrorAwareViewModel
import com.belriria.student.model.user.AuthenticationProvider
import app.action.ActionFlow
import kotlinx.coroutines.flow.Flow

interface AuthenticatorViewModel : ErrorAwareViewModel {

    val signedInState: Flow<Boolean>
    val loadingState: Flow<Boolean>
    val processingState: Flow<Boolean>

    /**
     * Collected by subscribeToAuthenticationActions, which maps each AuthenticatorEvent to
     * navigation in the host activity.
     */
    val authenticationActions: ActionFlow<AuthenticatorEvent>

    fun onActivityResult(authReceiver: DktLoginType, activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun loginWithProvider(provider: AuthenticationProvider)
    fun setEmail(email: String?)
    fun isLoggedIn(): Boolean
    fun dismissError()
    fun onError(throwable: Throwable?)
    fun setLoading(isLoading: Boolean)
    fun onStart()
    fun openWelcome(activity: Activity)
    fun openRegistration(activity: Activity)
    fun openLogin(activity: Activity)
    fun openPasswordReset(activity: Activity)
    fun clearSession()
    fun startLogin()
}
