/*
 * Supplies the auth.login.SocialAuthenticator that AppModule.provideSocialAuthenticator builds
 * from Google sign-in options, the user repository, the DKT identity provider and three strings.
 * The strings are the current language code, an Android ID and a device name. get() resolves all
 * six providers in constructor order and passes them to the static method, which rejects a null
 * module result. Any provider that fails makes the whole get() fail before the module runs.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSocialAuthenticator.
 */
class SocialAuthenticatorProvider_Factory(
    private val module: modules.AppModule,
    private val googleSignInOptionsProvider: Provider<com.google.android.gms.auth.api.signin.GoogleSignInOptions>,
    private val userRepositoryProvider: Provider<app.user.repository.UserRepository>,
    private val dktIdentityProviderImplProvider: Provider<auth.login.DktIdentityProviderImpl>,
    private val currentLanguageCodeProvider: Provider<String>,
    private val androidIdProvider: Provider<String>,
    private val deviceNameProvider: Provider<String>
) : Factory<auth.login.SocialAuthenticator> {
    /**
     * The three String providers are distinguished only by position, so they must be passed in the
     * order language code, Android ID, device name; swapping any two still compiles but hands the
     * module the wrong values.
     */
    override fun get(): auth.login.SocialAuthenticator = provideSocialAuthenticator(module, googleSignInOptionsProvider.get(), userRepositoryProvider.get(), dktIdentityProviderImplProvider.get(), currentLanguageCodeProvider.get(), androidIdProvider.get(), deviceNameProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, googleSignInOptionsProvider: Provider<com.google.android.gms.auth.api.signin.GoogleSignInOptions>, userRepositoryProvider: Provider<app.user.repository.UserRepository>, dktIdentityProviderImplProvider: Provider<auth.login.DktIdentityProviderImpl>, currentLanguageCodeProvider: Provider<String>, androidIdProvider: Provider<String>, deviceNameProvider: Provider<String>): SocialAuthenticatorProvider_Factory =
            SocialAuthenticatorProvider_Factory(module, googleSignInOptionsProvider, userRepositoryProvider, dktIdentityProviderImplProvider, currentLanguageCodeProvider, androidIdProvider, deviceNameProvider)

        // Static path for callers holding all six values; the same positional order of the three
        // strings applies, and a null result throws a NullPointerException.
        @JvmStatic
        fun provideSocialAuthenticator(module: modules.AppModule, googleSignInOptionsProvider: com.google.android.gms.auth.api.signin.GoogleSignInOptions, userRepositoryProvider: app.user.repository.UserRepository, dktIdentityProviderImplProvider: auth.login.DktIdentityProviderImpl, currentLanguageCodeProvider: String, androidIdProvider: String, deviceNameProvider: String): auth.login.SocialAuthenticator =
            Preconditions.checkNotNullFromProvides(module.provideSocialAuthenticator(googleSignInOptionsProvider, userRepositoryProvider, dktIdentityProviderImplProvider, currentLanguageCodeProvider, androidIdProvider, deviceNameProvider))
    }
}
