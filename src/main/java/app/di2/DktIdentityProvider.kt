/*
 * Builds a SocialAuthenticator from Google sign-in options, the user repository, an
 * AuthCallbackHandler and three String values for language code, Android ID and device name. This
 * factory keeps no instance of its own, so each get() call resolves the providers and constructs a
 * new authenticator.
 */
package app.di2

import modules.AppModule
import app.user.repository.UserRepository
import auth.login.AuthCallbackHandler
import auth.login.SocialAuthenticator
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class DktIdentityProvider(
    private val module: AppModule,
    googleSignInOptionsProvider: dagger.internal.Provider<GoogleSignInOptions>,
    userRepositoryProvider: dagger.internal.Provider<UserRepository>,
    dktIdentityProvider: dagger.internal.Provider<AuthCallbackHandler>,
    currentLanguageCodeProvider: dagger.internal.Provider<String>,
    androidIdProvider: dagger.internal.Provider<String>,
    deviceNameProvider: dagger.internal.Provider<String>
) : dagger.internal.Factory<SocialAuthenticator> {

  private val googleSignInOptionsProvider: javax.inject.Provider<GoogleSignInOptions> = googleSignInOptionsProvider

  private val userRepositoryProvider: javax.inject.Provider<UserRepository> = userRepositoryProvider

  private val dktIdentityProvider: javax.inject.Provider<AuthCallbackHandler> = dktIdentityProvider

  /**
   * Unlike the other dependencies, this provider is passed to SocialAuthenticator unresolved, so
   * the language code is read whenever the authenticator calls it rather than fixed when get()
   * runs.
   */
  private val currentLanguageCodeProvider: dagger.internal.Provider<String> = currentLanguageCodeProvider

  private val androidIdProvider: javax.inject.Provider<String> = androidIdProvider

  private val deviceNameProvider: javax.inject.Provider<String> = deviceNameProvider

  override fun get(): SocialAuthenticator {
    val googleSignInOptions = googleSignInOptionsProvider.get()
    val userRepository = userRepositoryProvider.get()
    val dktIdentity = dktIdentityProvider.get()
    // androidId, deviceName and the language code provider are all Strings, so only argument order
    // tells them apart; a swap would still compile.
    val androidId = androidIdProvider.get()
    val deviceName = deviceNameProvider.get()
    return SocialAuthenticator(googleSignInOptions, userRepository, dktIdentity, currentLanguageCodeProvider, androidId, deviceName)
  }
}
