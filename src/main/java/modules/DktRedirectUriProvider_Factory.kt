/*
 * Builds the Dkt redirect URI String from the app module using the Application, while the issuer
 * URI needs no input at all. get() resolves the Application Provider and then reruns the module
 * method, with no caching.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideDktRedirectUri.
 */
class DktRedirectUriProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<String> {
    override fun get(): String = provideDktRedirectUri(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): DktRedirectUriProvider_Factory =
            DktRedirectUriProvider_Factory(module, applicationProvider)

        // A null URI throws here.
        @JvmStatic
        fun provideDktRedirectUri(module: modules.AppModule, applicationProvider: android.app.Application): String =
            Preconditions.checkNotNullFromProvides(module.provideDktRedirectUri(applicationProvider))
    }
}
