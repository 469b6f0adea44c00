/*
 * Supplies an api.CouponApi by handing a Retrofit instance to NetworkModule.provideSubscriptionApi
 * and rejecting a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideSubscriptionApi.
 */
class SubscriptionApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitProvider: Provider<retrofit2.Retrofit>
) : Factory<api.CouponApi> {
    /**
     * A Retrofit is pulled from its provider on every call, and nothing is cached here, so any
     * reuse of the API object depends on how the providers are scoped.
     */
    override fun get(): api.CouponApi = provideSubscriptionApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitProvider: Provider<retrofit2.Retrofit>): SubscriptionApiProvider_Factory =
            SubscriptionApiProvider_Factory(module, retrofitProvider)

        // Throws if the module method returns null, so a missing API fails here instead of at its
        // first use.
        @JvmStatic
        fun provideSubscriptionApi(module: app.di2.NetworkModule, retrofitProvider: retrofit2.Retrofit): api.CouponApi =
            Preconditions.checkNotNullFromProvides(module.provideSubscriptionApi(retrofitProvider))
    }
}
