/*
 * Builds the GoogleSignInOptions from the app module without injected inputs. The module is called
 * on every get(), so each injection receives whatever options object the module returns at that
 * point. A null return throws here instead of being injected.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideGoogleSignInOptions.
 */
class GoogleSignInOptionsProvider_Factory(
    private val module: modules.AppModule
) : Factory<com.google.android.gms.auth.api.signin.GoogleSignInOptions> {
    override fun get(): com.google.android.gms.auth.api.signin.GoogleSignInOptions = provideGoogleSignInOptions(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): GoogleSignInOptionsProvider_Factory =
            GoogleSignInOptionsProvider_Factory(module)

        @JvmStatic
        fun provideGoogleSignInOptions(module: modules.AppModule): com.google.android.gms.auth.api.signin.GoogleSignInOptions =
            Preconditions.checkNotNullFromProvides(module.provideGoogleSignInOptions())
    }
}
