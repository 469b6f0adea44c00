package app.di2

import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import mr.a_2
import yq.c0_2
import yq.z_2

/**
 * Builds the HTTP client with header and logging interceptors and the timeout units set.
 */
class OkHttpClientProvider(
    private val module: NetworkModule,
    private val okHttpClientBuilderProvider: Provider<c0_2.a_2>,
    private val loggingInterceptorProvider: Provider<a_2>,
    private val headersInterceptorProvider: Provider<z_2>
) : Factory<c0_2> {
    override fun get(): c0_2 {
        val builder = okHttpClientBuilderProvider.get()
        val loggingInterceptor = loggingInterceptorProvider.get()
        val headersInterceptor = headersInterceptorProvider.get()

        // Headers go in before logging, so the logged request already carries the added headers.
        builder.a(headersInterceptor)
        builder.a(loggingInterceptor)

        // All three timeout settings use seconds.
        builder.b(TimeUnit.SECONDS)
        builder.G(TimeUnit.SECONDS)
        builder.H(TimeUnit.SECONDS)

        return c0_2(builder)
    }
}
