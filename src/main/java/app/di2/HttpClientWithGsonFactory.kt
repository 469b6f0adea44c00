/*
 * Produces an OkHttpClient by handing a Gson, an OkHttpClient.Builder and an
 * HttpLoggingInterceptor to the provideOkHttpClientForGoogleServices extension on NetworkModule.
 * Each get() pulls a value from all three providers in that order. Whether the builder or
 * interceptor is shared between clients therefore depends on how those providers are bound.
 */
package app.di2

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import modules.provideOkHttpClientForGoogleServices

class HttpClientWithGsonFactory(
    module: NetworkModule,
    gsonProvider: Provider<Gson>,
    okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
    loggingInterceptorProvider: Provider<HttpLoggingInterceptor>
) : Factory<OkHttpClient> {
    private val module: NetworkModule
    private val gsonProvider: Provider<Gson>
    private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>
    /**
     * Nothing is cached here; every get() call invokes the extension again.
     */
    override fun get(): OkHttpClient {
        return module.provideOkHttpClientForGoogleServices(
            gsonProvider.get(),
            okHttpClientBuilderProvider.get(),
            loggingInterceptorProvider.get()
        )
    }

    init {
        this.module = module
        this.gsonProvider = gsonProvider
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider
        this.loggingInterceptorProvider = loggingInterceptorProvider
    }
}
