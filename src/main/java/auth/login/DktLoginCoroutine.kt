/*
 * Passes the stored activity and token to the identity provider's callback handler, then emits a
 * single Unit once that call returns.
 */
package auth.login

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

class DktLoginCoroutine(
    private val authenticator: SocialAuthenticator,

    private val activity: Activity,
    private val token: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        authenticator.dktIdentityProvider.handleCallback(activity, token)
        collector.emit(Unit)
    }
}
