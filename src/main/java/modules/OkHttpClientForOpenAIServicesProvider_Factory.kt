/*
 * Dagger factory for the OpenAI-services OkHttpClient. get() reads a builder, the logging
 * interceptor and the openAIHeaders interceptor, and the static helper passes them to
 * NetworkModule.provideOkHttpClientForOpenAIServices, which adds the headers before logging.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClientForOpenAIServices.
 */
class OkHttpClientForOpenAIServicesProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
    private val openAIHeadersInterceptorProvider: Provider<okhttp3.Interceptor>
) : Factory<okhttp3.OkHttpClient> {
    /**
     * The builder is fetched on every call and then changed by the module. A builder provider that
     * handed out one shared instance would therefore stack this client's interceptors onto other
     * clients.
     */
    override fun get(): okhttp3.OkHttpClient = provideOkHttpClientForOpenAIServices(module, okHttpClientBuilderProvider.get(), loggingInterceptorProvider.get(), openAIHeadersInterceptorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, okHttpClientBuilderProvider: Provider<okhttp3.OkHttpClient.Builder>, loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>, openAIHeadersInterceptorProvider: Provider<okhttp3.Interceptor>): OkHttpClientForOpenAIServicesProvider_Factory =
            OkHttpClientForOpenAIServicesProvider_Factory(module, okHttpClientBuilderProvider, loggingInterceptorProvider, openAIHeadersInterceptorProvider)

        // Throws NullPointerException through checkNotNullFromProvides if the module method
        // returns null.
        @JvmStatic
        fun provideOkHttpClientForOpenAIServices(module: app.di2.NetworkModule, okHttpClientBuilderProvider: okhttp3.OkHttpClient.Builder, loggingInterceptorProvider: okhttp3.logging.HttpLoggingInterceptor, openAIHeadersInterceptorProvider: okhttp3.Interceptor): okhttp3.OkHttpClient =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClientForOpenAIServices(okHttpClientBuilderProvider, loggingInterceptorProvider, openAIHeadersInterceptorProvider))
    }
}
