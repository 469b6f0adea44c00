/*
 * Dagger factory for the HttpLoggingInterceptor. get() reads the level, usually the one produced
 * by LogLevelProvider_Factory, and passes it to NetworkModule.provideLoggingInterceptor.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideLoggingInterceptor.
 */
class LoggingInterceptorProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val logLevelProvider: Provider<okhttp3.logging.HttpLoggingInterceptor.Level>
) : Factory<okhttp3.logging.HttpLoggingInterceptor> {
    /**
     * Each call asks the module again. Every OkHttp client adds the result as its last
     * interceptor.
     */
    override fun get(): okhttp3.logging.HttpLoggingInterceptor = provideLoggingInterceptor(module, logLevelProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, logLevelProvider: Provider<okhttp3.logging.HttpLoggingInterceptor.Level>): LoggingInterceptorProvider_Factory =
            LoggingInterceptorProvider_Factory(module, logLevelProvider)

        // checkNotNullFromProvides throws NullPointerException on a null interceptor.
        @JvmStatic
        fun provideLoggingInterceptor(module: app.di2.NetworkModule, logLevelProvider: okhttp3.logging.HttpLoggingInterceptor.Level): okhttp3.logging.HttpLoggingInterceptor =
            Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(logLevelProvider))
    }
}
