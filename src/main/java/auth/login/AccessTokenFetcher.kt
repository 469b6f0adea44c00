/*
 * Fetches an OAuth access token for one Google account through GoogleAuthUtil, asking for the
 * email and profile scopes.
 */
package auth.login

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.GoogleAuthUtil
import kotlinx.coroutines.CoroutineScope

class AccessTokenFetcher(
  private val context: Context,
  private val account: Account
) {
  suspend operator fun invoke(coroutineScope: CoroutineScope): String? {
    val emailFallbackScope = "oauth2:email profile"
    // Empty extras bundle, so no extra options go with the request.
    val bundle = Bundle()
    return GoogleAuthUtil.getToken(context, account, emailFallbackScope, bundle)
  }
}
