/*
 * Supplies the string that AppModule.providePpUrl builds from the app's ResourceProvider. get()
 * resolves a ResourceProvider on every call rather than once at construction. The static method
 * rejects a null result from the module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.providePpUrl.
 */
class PpUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    override fun get(): String = providePpUrl(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): PpUrlProvider_Factory =
            PpUrlProvider_Factory(module, resourcesProvider)

        // Static path for a caller that already has a ResourceProvider; a null from the module
        // throws a NullPointerException.
        @JvmStatic
        fun providePpUrl(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.providePpUrl(resourcesProvider))
    }
}
