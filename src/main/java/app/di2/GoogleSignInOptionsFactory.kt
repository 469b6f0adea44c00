/*
 * Builds new GoogleSignInOptions on each get(), starting from the default sign-in set and adding
 * requests for email, profile and a server auth code.
 */
package app.di2

import modules.AppModule
import app.util2.MiscUtils
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.internal.Factory

class GoogleSignInOptionsFactory(
  private val module: AppModule
) : Factory<Any> {
  override fun get(): Any {
    val options: GoogleSignInOptions = MiscUtils.checkProvidesNotNull(GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail().requestProfile().requestServerAuthCode("YOUR_SERVER_CLIENT_ID").build())
    return options
  }
}
