/*
 * Produces the terms URL string by passing a ResourceProvider to AppModule.provideTermsUrl and
 * rejecting a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideTermsUrl.
 */
class TermsUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    /**
     * The ResourceProvider is fetched anew for each call, so the URL is rebuilt every time it is
     * requested.
     */
    override fun get(): String = provideTermsUrl(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): TermsUrlProvider_Factory =
            TermsUrlProvider_Factory(module, resourcesProvider)

        // Throws if the module hands back null instead of a URL.
        @JvmStatic
        fun provideTermsUrl(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.provideTermsUrl(resourcesProvider))
    }
}
