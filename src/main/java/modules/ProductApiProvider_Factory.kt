/*
 * Creates the api.SubscriptionApi that NetworkModule.provideProductApi derives from a Retrofit
 * instance. get() resolves that Retrofit through its provider, and the static method rejects a
 * null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideProductApi.
 */
class ProductApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.SubscriptionApi> {
    /**
     * The Retrofit comes from the plain retrofit2.Retrofit binding rather than one of the
     * per-service instances.
     */
    override fun get(): api.SubscriptionApi = provideProductApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): ProductApiProvider_Factory =
            ProductApiProvider_Factory(module, retrofitProvider)

        // Callers holding a Retrofit can use this directly; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideProductApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.SubscriptionApi =
            Preconditions.checkNotNullFromProvides(module.provideProductApi(retrofitProvider))
    }
}
