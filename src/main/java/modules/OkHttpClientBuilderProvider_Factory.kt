/*
 * Dagger factory for OkHttpClient.Builder. Each get() returns the new builder with 60-second
 * connect, read and write timeouts that NetworkModule.provideOkHttpClientBuilder creates.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOkHttpClientBuilder.
 */
class OkHttpClientBuilderProvider_Factory(
    private val module: app.di2.NetworkModule
) : Factory<okhttp3.OkHttpClient.Builder> {
    /**
     * A fresh builder per call matters because each client provider adds its own interceptors to
     * the builder it receives.
     */
    override fun get(): okhttp3.OkHttpClient.Builder = provideOkHttpClientBuilder(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule): OkHttpClientBuilderProvider_Factory =
            OkHttpClientBuilderProvider_Factory(module)

        @JvmStatic
        fun provideOkHttpClientBuilder(module: app.di2.NetworkModule): okhttp3.OkHttpClient.Builder =
            Preconditions.checkNotNullFromProvides(module.provideOkHttpClientBuilder())
    }
}
