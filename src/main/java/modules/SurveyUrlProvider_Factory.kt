/*
 * Produces the survey URL string by passing a ResourceProvider and the current language code to
 * AppModule.provideSurveyUrl, with a null check on the result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSurveyUrl.
 */
class SurveyUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>,
    private val currentLanguageCodeProvider: Provider<String>
) : Factory<String> {
    /**
     * Both providers are read on every call, so a different language code returned by its provider
     * is used the next time the URL is requested.
     */
    override fun get(): String = provideSurveyUrl(module, resourcesProvider.get(), currentLanguageCodeProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>, currentLanguageCodeProvider: Provider<String>): SurveyUrlProvider_Factory =
            SurveyUrlProvider_Factory(module, resourcesProvider, currentLanguageCodeProvider)

        // A null URL from the module throws here with an exception instead of failing later at the
        // caller.
        @JvmStatic
        fun provideSurveyUrl(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider, currentLanguageCodeProvider: String): String =
            Preconditions.checkNotNullFromProvides(module.provideSurveyUrl(resourcesProvider, currentLanguageCodeProvider))
    }
}
