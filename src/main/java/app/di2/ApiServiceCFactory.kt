/*
 * Builds the SubscriptionApi client from whatever Retrofit the provider returns, then null-checks
 * it before returning.
 */
package app.di2

import api.SubscriptionApi

class ApiServiceCFactory(
  private val module: NetworkModule,
  retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<SubscriptionApi> {
  private val retrofitProvider: javax.inject.Provider<retrofit2.Retrofit>

  override fun get(): SubscriptionApi {
    val retrofit: retrofit2.Retrofit = retrofitProvider.get()
    // Retrofit.create returns a proxy that implements the interface, and a fresh proxy is made on
    // each get() call.
    val subscriptionApi = retrofit.create(SubscriptionApi::class.java)
    dagger.internal.Preconditions.checkNotNullFromProvides(subscriptionApi)
    return subscriptionApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
