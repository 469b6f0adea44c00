/*
 * Dagger factory for an OkHttpClient that carries only the logging interceptor. get() reads a
 * Gson, a builder and that interceptor from their providers and passes them to
 * NetworkModule.provideOkHttpClientForGoogleServices through the static helper.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClientForGoogleServices.
 */
class OkHttpClientForGoogleServicesProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>
) : Factory<okhttp3.OkHttpClient> {
    /**
     * Each call builds a new client with no app headers and no error interceptor.
     */
    override fun get(): okhttp3.OkHttpClient = provideOkHttpClientForGoogleServices(module, gsonProvider.get(), okHttpClientBuilderProvider.get(), loggingInterceptorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>, loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>): OkHttpClientForGoogleServicesProvider_Factory =
            OkHttpClientForGoogleServicesProvider_Factory(module, gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider)

        // get() goes through this method, so the null check from checkNotNullFromProvides applies
        // whether the values arrive from providers or are passed in directly.
        @JvmStatic
        fun provideOkHttpClientForGoogleServices(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, okHttpClientBuilderProvider: okhttp3.OkHttpClient.Builder, loggingInterceptorProvider: okhttp3.logging.HttpLoggingInterceptor): okhttp3.OkHttpClient =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClientForGoogleServices(gsonProvider, okHttpClientBuilderProvider, loggingInterceptorProvider))
    }
}
