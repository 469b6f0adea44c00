/*
 * Turns a recorded Facebook login state into a signed-in user: a success yields the access token
 * string, which goes with the retry flag, language code and four flags to the authenticator's
 * login request, and its first user is emitted. Error states and missing tokens throw
 * AuthenticationError with FACEBOOK_LOGIN_FAILED.
 */
package auth.login

import app.model.LoginState
import com.facebook.login.LoginResult
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.AuthenticationError
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Facebook login result coroutine class
 */
class FacebookLoginResultCoroutine(
    private val result: LoginState<*>,
    private val authenticator: SocialAuthenticator,
    private val isRetry: Boolean,
    private val flagK: Boolean,
    private val flagL: Boolean,
    private val flagM: Boolean,
    private val flagN: Boolean
) {

    /**
     * Facebook login fetch data
     */
    suspend operator fun invoke(collector: FlowCollector<User>) {
        // Any state other than Success, Error or Cancel returns without a request or emission.
        val facebookAccessToken = when (result) {
            is LoginState.Success -> {
                // A null data, access token or token string all end in the same failure.
                result.data?.accessToken?.token ?:
                    throw AuthenticationError(AuthenticationError.FailureType.FACEBOOK_LOGIN_FAILED, IllegalArgumentException("There is no access token!"))
            }

            is LoginState.Error -> {
                throw AuthenticationError(AuthenticationError.FailureType.FACEBOOK_LOGIN_FAILED, result.data)
            }

            is LoginState.Cancel -> {
                // This cancels the caller's job; the return stops the rest from running, because
                // cancellation only takes effect at the next suspension point.
                coroutineContext.cancel()
                return
            }

            else -> return
        }

        // The Facebook token goes through requestGoogleLogin with the FACEBOOK provider. A failed
        // login request reaches the caller with its own error.
        val currentUser = authenticator.requestGoogleLogin(
            isRetry,
            facebookAccessToken,
            AuthenticationProvider.FACEBOOK,
            authenticator.currentLanguageCode.get(),
            flagK,
            flagL,
            flagM,
            flagN
        ).first()
        collector.emit(currentUser)
    }

}
