/*
 * Declares the login contract that the login screens call. Each sign-in route (Dkt, Facebook,
 * Google, public administration or a raw token) returns a Flow of the resulting User. Activity
 * results are fed back through onActivityResult, and the latest login state is exposed as a
 * StateFlow.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import com.belriria.student.model.user.User
import app.model.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface Authenticator {

    /**
     * The value is nullable, so collectors must handle the case where there is no login state; as
     * a StateFlow it holds only the latest value.
     */
    val activityResultFlow: StateFlow<LoginState<*>?>

    fun reset()

    fun launchPromotionCode(activity: Activity)

    fun getUserByToken(authToken: String): Flow<User>

    fun getAuthToken(rawToken: String): Flow<String>

    fun loginWithToken(
        verify: Boolean,
        isDkt: Boolean,
        promotion: Boolean,
        linkAccount: Boolean,
        authToken: String?
    ): Flow<User>

    fun startDktLogin(activity: Activity)

    fun startFacebookLogin(
        forceRefresh: Boolean,
        activity: Activity,
        linkAccount: Boolean,
        showGeneralErrorToast: Boolean,
        showRetryInternet: Boolean,
        loginState: LoginState<*>,
        linkAnyway: Boolean
    ): Flow<User>

    fun startGoogleLogin(
        forceNewLogin: Boolean,
        activity: Activity,
        intent: Intent?,
        linkAccount: Boolean,
        showGeneralErrorToast: Boolean,
        showRetryInternet: Boolean,
        linkAnyway: Boolean
    ): Flow<User>

    fun loginWithPublicAdministration(activity: Activity, redirectUri: String?): Flow<Unit>

    fun startPublicAdministrationLogin(
        activity: Activity,
        uri: Intent,
        code: Int
    ): Flow<User>

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
}
