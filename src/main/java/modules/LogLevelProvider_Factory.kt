/*
 * Dagger factory for the HTTP logging level. get() reads the build flavor and passes it to
 * NetworkModule.provideLogLevel, which picks the level through LogBodyLevelFactory.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideLogLevel.
 */
class LogLevelProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val flavorProvider: Provider<app.model.BuildFlavor>
) : Factory<okhttp3.logging.HttpLoggingInterceptor.Level> {
    /**
     * Chained with LoggingInterceptorProvider_Factory, the value returned here sets how much every
     * client logs.
     */
    override fun get(): okhttp3.logging.HttpLoggingInterceptor.Level = provideLogLevel(module, flavorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, flavorProvider: Provider<app.model.BuildFlavor>): LogLevelProvider_Factory =
            LogLevelProvider_Factory(module, flavorProvider)

        @JvmStatic
        fun provideLogLevel(module: app.di2.NetworkModule, flavorProvider: app.model.BuildFlavor): okhttp3.logging.HttpLoggingInterceptor.Level =
            Preconditions.checkNotNullFromProvides(module.provideLogLevel(flavorProvider))
    }
}
