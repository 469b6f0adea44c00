package app.di2

import api.SubscriptionApi

/**
 * Builds the subscription API service from the shared client.
 */
class ApiServiceCFactory(
  private val module: NetworkModule,
  retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<SubscriptionApi> {
  private val retrofitProvider: ym.a_2<pr.a0_2>

  override fun get(): SubscriptionApi {
    val retrofit: pr.a0_2 = retrofitProvider.get()
    // A new service object is created on each call, from the client the provider returns.
    val subscriptionApi = retrofit.b(SubscriptionApi::class.java)
    ja.a_2.g(subscriptionApi)
    return subscriptionApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
