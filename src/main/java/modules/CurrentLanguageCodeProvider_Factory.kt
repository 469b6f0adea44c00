/*
 * Derives the current language code String from a Locale by way of the app module. The Locale
 * comes from its own Provider, which get() asks again on each call, so the code follows whatever
 * Locale that Provider yields at that moment.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideCurrentLanguageCode.
 */
class CurrentLanguageCodeProvider_Factory(
    private val module: modules.AppModule,
    private val currentLocaleProvider: Provider<java.util.Locale>
) : Factory<String> {
    override fun get(): String = provideCurrentLanguageCode(module, currentLocaleProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, currentLocaleProvider: Provider<java.util.Locale>): CurrentLanguageCodeProvider_Factory =
            CurrentLanguageCodeProvider_Factory(module, currentLocaleProvider)

        // Null results throw instead of being injected.
        @JvmStatic
        fun provideCurrentLanguageCode(module: modules.AppModule, currentLocaleProvider: java.util.Locale): String =
            Preconditions.checkNotNullFromProvides(module.provideCurrentLanguageCode(currentLocaleProvider))
    }
}
