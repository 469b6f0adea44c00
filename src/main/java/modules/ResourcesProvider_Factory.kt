/*
 * Supplies the app.localization.ResourceProvider that AppModule.provideResources builds from the
 * Application and a RunningActivityProvider. get() resolves the Application first and the
 * RunningActivityProvider second, and passes both to the static method. That method calls the
 * module and throws a NullPointerException on a null result. Several URL factories here take the
 * resulting ResourceProvider as their input.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideResources.
 */
class ResourcesProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>,
    private val runningActivityProvider: Provider<app.locale.RunningActivityProvider>
) : Factory<app.localization.ResourceProvider> {
    override fun get(): app.localization.ResourceProvider = provideResources(module, applicationProvider.get(), runningActivityProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>, runningActivityProvider: Provider<app.locale.RunningActivityProvider>): ResourcesProvider_Factory =
            ResourcesProvider_Factory(module, applicationProvider, runningActivityProvider)

        // Static path for callers holding both inputs; argument order must match the module
        // method's.
        @JvmStatic
        fun provideResources(module: modules.AppModule, applicationProvider: android.app.Application, runningActivityProvider: app.locale.RunningActivityProvider): app.localization.ResourceProvider =
            Preconditions.checkNotNullFromProvides(module.provideResources(applicationProvider, runningActivityProvider))
    }
}
