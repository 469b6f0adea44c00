/*
 * Records each Facebook login outcome in the owner's mutableFacebookResult: success keeps the
 * LoginResult, error keeps the FacebookException, and cancel sets Cancel. Each callback replaces
 * the previous value.
 */
package auth.login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import app.model.LoginState

/**
 * Facebook login callback class
 */
class FacebookLoginCallback(private val owner: SocialAuthenticator) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        owner.mutableFacebookResult.value = LoginState.Success(result)
    }

    override fun onCancel() {
        owner.mutableFacebookResult.value = LoginState.Cancel
    }

    override fun onError(error: FacebookException) {
        owner.mutableFacebookResult.value = LoginState.Error(error)
    }

}
