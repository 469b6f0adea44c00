/*
 * Builds an OkHttpClient on each get() by taking an injected builder, attaching a headers
 * interceptor and a logging interceptor, and applying one shared timeout.
 */
package app.di2

import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Interceptor

class OkHttpClientProvider(
    private val module: NetworkModule,
    private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    private val headersInterceptorProvider: Provider<Interceptor>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        val builder = okHttpClientBuilderProvider.get()
        val loggingInterceptor = loggingInterceptorProvider.get()
        val headersInterceptor = headersInterceptorProvider.get()

        // Application interceptors run in the order they are added, so logging sees each request
        // after the headers interceptor has changed it.
        builder.addInterceptor(headersInterceptor)
        builder.addInterceptor(loggingInterceptor)

        // The connect, read and write timeouts all use NETWORK_TIMEOUT_SECONDS.
        builder.connectTimeout(modules.NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.readTimeout(modules.NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(modules.NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        return builder.build()
    }
}
