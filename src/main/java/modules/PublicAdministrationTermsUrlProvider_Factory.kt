/*
 * Supplies the string that AppModule.providePublicAdministrationTermsUrl builds from the
 * ResourceProvider. get() resolves a ResourceProvider on every call and hands it to the static
 * method, which refuses a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.providePublicAdministrationTermsUrl.
 */
class PublicAdministrationTermsUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    override fun get(): String = providePublicAdministrationTermsUrl(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): PublicAdministrationTermsUrlProvider_Factory =
            PublicAdministrationTermsUrlProvider_Factory(module, resourcesProvider)

        // Usable without a Provider wrapper; checkNotNullFromProvides throws a
        // NullPointerException if the module returns null.
        @JvmStatic
        fun providePublicAdministrationTermsUrl(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.providePublicAdministrationTermsUrl(resourcesProvider))
    }
}
