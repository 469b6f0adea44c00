package app.di2

import api.DynamicUrlApi

/**
 * Builds the dynamic-URL API service from the shared Retrofit-style client.
 */
class ApiServiceAFactory(
  private val module: NetworkModule,
  retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<DynamicUrlApi> {
  private val retrofitProvider: ym.a_2<pr.a0_2>

  override fun get(): DynamicUrlApi {
    val retrofit: pr.a0_2 = retrofitProvider.get()
    // A new service object is created on each call, from whichever client the provider returns.
    val dynamicUrlApi = retrofit.b(DynamicUrlApi::class.java)
    ja.a_2.g(dynamicUrlApi)
    return dynamicUrlApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
