/*
 * Supplies the string that AppModule.providePublicAdministrationPpUrl builds from the
 * ResourceProvider. get() resolves the ResourceProvider each call, and the static method passes
 * the module's result through the non-null check.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.providePublicAdministrationPpUrl.
 */
class PublicAdministrationPpUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    override fun get(): String = providePublicAdministrationPpUrl(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): PublicAdministrationPpUrlProvider_Factory =
            PublicAdministrationPpUrlProvider_Factory(module, resourcesProvider)

        // For callers that already hold a ResourceProvider; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun providePublicAdministrationPpUrl(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.providePublicAdministrationPpUrl(resourcesProvider))
    }
}
