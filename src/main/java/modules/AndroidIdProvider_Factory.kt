/*
 * Dagger factory for the Android ID string. create only stores the module and the application
 * provider, and get passes the application to provideAndroidId.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideAndroidId.
 */
class AndroidIdProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<String> {
    /**
     * The application is pulled from its provider on every get, not when the factory is created.
     */
    override fun get(): String = provideAndroidId(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): AndroidIdProvider_Factory =
            AndroidIdProvider_Factory(module, applicationProvider)

        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        @JvmStatic
        fun provideAndroidId(module: modules.AppModule, applicationProvider: android.app.Application): String =
            Preconditions.checkNotNullFromProvides(module.provideAndroidId(applicationProvider))
    }
}
