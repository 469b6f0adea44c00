/*
 * Declares the contract for turning an activity's sign-in callback into an authentication token.
 */
package auth.login

import android.app.Activity
import android.content.Intent

interface AuthCallbackHandler {
    suspend fun handleCallback(activity: Activity, token: String?)

    suspend fun resolveAuthToken(activity: Activity, data: Intent): String?

    fun reset()
}
