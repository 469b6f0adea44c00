package app.model

import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * State of Facebook login process
 *
 * @property data Optional data related to the state
 */
sealed class LoginState<T : Any>(val data: T?) {
    /**
     * Idle and Cancel carry no payload, so data is always null for them.
     */
    data object Idle : LoginState<Idle>(null)
    class Success(data: LoginResult) : LoginState<LoginResult>(data)
    /**
     * Error may hold a null exception, so data can be null even here.
     */
    class Error(data: FacebookException?) : LoginState<FacebookException>(data)
    data object Cancel : LoginState<Cancel>(null)
}
