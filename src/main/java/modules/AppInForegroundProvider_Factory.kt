/*
 * Dagger factory for the app-in-foreground flag. create stores the module and a provider of the
 * crash recorder, and get hands the recorder to the module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideAppInForeground.
 */
class AppInForegroundProvider_Factory(
    private val module: modules.AppModule,
    private val crashlyticsProvider: Provider<app.crashlytics.ExceptionRecorder>
) : Factory<Boolean> {
    /**
     * Each get pulls the recorder and asks the module again, so the flag reflects the moment of
     * the call, not the moment the factory was created.
     */
    override fun get(): Boolean = provideAppInForeground(module, crashlyticsProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, crashlyticsProvider: Provider<app.crashlytics.ExceptionRecorder>): AppInForegroundProvider_Factory =
            AppInForegroundProvider_Factory(module, crashlyticsProvider)

        // A null result from the module throws NullPointerException instead of reaching the
        // caller.
        @JvmStatic
        fun provideAppInForeground(module: modules.AppModule, crashlyticsProvider: app.crashlytics.ExceptionRecorder): Boolean =
            Preconditions.checkNotNullFromProvides(module.provideAppInForeground(crashlyticsProvider))
    }
}
