/*
 * Dagger factory for the main OkHttpClient. get() reads a Gson, a builder, the logging interceptor
 * and the app headers interceptor. NetworkModule.provideOkHttpClient then adds the headers, a
 * BelririaErrorInterceptor built from that Gson, and logging, in that order.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClient.
 */
class OkHttpClientProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
    private val headersInterceptorProvider: Provider<okhttp3.Interceptor>
) : Factory<okhttp3.OkHttpClient> {
    /**
     * Each call builds a new client. The Gson read here is handed to BelririaErrorInterceptor, so
     * the error check uses whichever Gson is bound.
     */
    override fun get(): okhttp3.OkHttpClient = provideOkHttpClient(module, gsonProvider.get(), okHttpClientBuilderProvider.get(), loggingInterceptorProvider.get(), headersInterceptorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>, loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>, headersInterceptorProvider: Provider<okhttp3.Interceptor>): OkHttpClientProvider_Factory =
            OkHttpClientProvider_Factory(module, gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider, headersInterceptorProvider)

        // checkNotNullFromProvides throws NullPointerException on a null client, so a failed build
        // shows up at injection time.
        @JvmStatic
        fun provideOkHttpClient(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, okHttpClientBuilderProvider: okhttp3.OkHttpClient.Builder, loggingInterceptorProvider: okhttp3.logging.HttpLoggingInterceptor, headersInterceptorProvider: okhttp3.Interceptor): okhttp3.OkHttpClient =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider, headersInterceptorProvider))
    }
}
