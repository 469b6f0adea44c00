/*
 * Obtains the current Locale from the app module using the Application. Each get() resolves the
 * Application and queries the module again, and nothing here keeps the previous Locale.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideCurrentLocale.
 */
class CurrentLocaleProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<java.util.Locale> {
    override fun get(): java.util.Locale = provideCurrentLocale(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): CurrentLocaleProvider_Factory =
            CurrentLocaleProvider_Factory(module, applicationProvider)

        // A null Locale fails here with an exception.
        @JvmStatic
        fun provideCurrentLocale(module: modules.AppModule, applicationProvider: android.app.Application): java.util.Locale =
            Preconditions.checkNotNullFromProvides(module.provideCurrentLocale(applicationProvider))
    }
}
