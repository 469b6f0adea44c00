package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSurveyUrl.
 */
class SurveyUrlProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<resources.ResourceProvider>,
    private val currentLanguageCodeProvider: Provider<String>
) : Factory<String> {
    override fun get(): String = provideSurveyUrl(module, resourcesProvider.get(), currentLanguageCodeProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<resources.ResourceProvider>, currentLanguageCodeProvider: Provider<String>): SurveyUrlProvider_Factory =
            SurveyUrlProvider_Factory(module, resourcesProvider, currentLanguageCodeProvider)

        @JvmStatic
        fun provideSurveyUrl(module: modules.AppModule, resourcesProvider: resources.ResourceProvider, currentLanguageCodeProvider: String): String =
            Preconditions.checkNotNullFromProvides(module.provideSurveyUrl(resourcesProvider, currentLanguageCodeProvider))
    }
}
