/*
 * Builds the OkHttpClient that NetworkModule.provideOkHttpClientWithoutApiErrorInterceptor
 * assembles from a client builder, a logging interceptor and a headers interceptor. get() takes
 * one value from each of the three providers, in constructor order, and passes them with the
 * module to the static provide method. That method calls the module and rejects a null result. The
 * factory stores no result, so every get() asks the providers and the module again.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClientWithoutApiErrorInterceptor.
 */
class OkHttpClientWithoutApiErrorInterceptorProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
    private val headersInterceptorProvider: Provider<okhttp3.Interceptor>
) : Factory<okhttp3.OkHttpClient> {
    /**
     * A value is drawn from every provider on each call, and whether those are new objects depends
     * on how each provider is bound.
     */
    override fun get(): okhttp3.OkHttpClient = provideOkHttpClientWithoutApiErrorInterceptor(module, okHttpClientBuilderProvider.get(), loggingInterceptorProvider.get(), headersInterceptorProvider.get())

    companion object {
        // Only wraps the constructor, so callers can build the factory from providers without
        // naming the class directly.
        @JvmStatic
        fun create(module: app.di2.NetworkModule, okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>, loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>, headersInterceptorProvider: Provider<okhttp3.Interceptor>): OkHttpClientWithoutApiErrorInterceptorProvider_Factory =
            OkHttpClientWithoutApiErrorInterceptorProvider_Factory(module, okHttpClientBuilderProvider, loggingInterceptorProvider, headersInterceptorProvider)

        // Lets callers that already hold the builder and both interceptors skip the Provider
        // wrappers; checkNotNullFromProvides throws a NullPointerException if the module returns
        // null.
        @JvmStatic
        fun provideOkHttpClientWithoutApiErrorInterceptor(module: app.di2.NetworkModule, okHttpClientBuilderProvider: okhttp3.OkHttpClient.Builder, loggingInterceptorProvider: okhttp3.logging.HttpLoggingInterceptor, headersInterceptorProvider: okhttp3.Interceptor): okhttp3.OkHttpClient =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClientWithoutApiErrorInterceptor(okHttpClientBuilderProvider, loggingInterceptorProvider, headersInterceptorProvider))
    }
}
