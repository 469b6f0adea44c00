package app.di2

import app.user.repository.UserRepository
import auth.login.AuthCallbackHandler
import auth.login.SocialAuthenticator
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class DktIdentityProvider(
    private val module: AppModule,
    googleSignInOptionsProvider: tm.d_2<GoogleSignInOptions>,
    userRepositoryProvider: tm.d_2<UserRepository>,
    dktIdentityProvider: tm.d_2<AuthCallbackHandler>,
    currentLanguageCodeProvider: tm.d_2<String>,
    androidIdProvider: tm.d_2<String>,
    deviceNameProvider: tm.d_2<String>
) : tm.b_2<SocialAuthenticator> {

  private val googleSignInOptionsProvider: ym.a_2<GoogleSignInOptions> = googleSignInOptionsProvider

  private val userRepositoryProvider: ym.a_2<UserRepository> = userRepositoryProvider

  private val dktIdentityProvider: ym.a_2<AuthCallbackHandler> = dktIdentityProvider

  private val currentLanguageCodeProvider: ym.a_2<String> = currentLanguageCodeProvider

  private val androidIdProvider: ym.a_2<String> = androidIdProvider

  private val deviceNameProvider: ym.a_2<String> = deviceNameProvider

  override fun get(): SocialAuthenticator {
    // All inputs but the language code are resolved once here and baked into the new
    // authenticator.
    val googleSignInOptions = googleSignInOptionsProvider.get()
    val userRepository = userRepositoryProvider.get()
    val dktIdentity = dktIdentityProvider.get()
    val androidId = androidIdProvider.get()
    val deviceName = deviceNameProvider.get()
    // The language code goes in as a provider, not a value, so it is read when needed and can
    // follow a language change; the other inputs are fixed at construction.
    return SocialAuthenticator(googleSignInOptions, userRepository, dktIdentity, currentLanguageCodeProvider, androidId, deviceName)
  }
}
