/*
 * Produces an OkHttpClient through the provideOkHttpClientWithoutApiErrorInterceptor extension on
 * NetworkModule, passing a builder, a logging interceptor and a headers Interceptor. The four
 * constructor arguments are stored once in init. get() then resolves the three providers afresh on
 * every call, in builder, logging, headers order, and returns whatever the extension gives back.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import modules.provideOkHttpClientWithoutApiErrorInterceptor

class HttpClientWithHeadersFactory(
    module: NetworkModule,
    okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
    loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    headersInterceptorProvider: Provider<Interceptor>
) : Factory<OkHttpClient> {
    private val module: NetworkModule
    private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>
    private val headersInterceptorProvider: Provider<Interceptor>
    /**
     * The result is not cached, so two requests for this factory's output each trigger a separate
     * call to the extension.
     */
    override fun get(): OkHttpClient {
        return module.provideOkHttpClientWithoutApiErrorInterceptor(
            okHttpClientBuilderProvider.get(),
            loggingInterceptorProvider.get(),
            headersInterceptorProvider.get()
        )
    }

    init {
        this.module = module
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider
        this.loggingInterceptorProvider = loggingInterceptorProvider
        this.headersInterceptorProvider = headersInterceptorProvider
    }
}
