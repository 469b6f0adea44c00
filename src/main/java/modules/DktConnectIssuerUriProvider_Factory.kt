/*
 * Returns the DktConnect issuer URI String from the app module. With no dependencies, the factory
 * only delegates and turns a null result into an exception on each get().
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideDktConnectIssuerUri.
 */
class DktConnectIssuerUriProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    override fun get(): String = provideDktConnectIssuerUri(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): DktConnectIssuerUriProvider_Factory =
            DktConnectIssuerUriProvider_Factory(module)

        @JvmStatic
        fun provideDktConnectIssuerUri(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideDktConnectIssuerUri())
    }
}
