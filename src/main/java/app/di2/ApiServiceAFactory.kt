/*
 * Builds the DynamicUrlApi client on each get() call by asking the Retrofit instance from its
 * provider to create an implementation of that interface.
 */
package app.di2

import api.DynamicUrlApi

class ApiServiceAFactory(
  private val module: NetworkModule,
  retrofitProvider: dagger.internal.Provider<retrofit2.Retrofit>
) : dagger.internal.Factory<DynamicUrlApi> {
  private val retrofitProvider: javax.inject.Provider<retrofit2.Retrofit>

  override fun get(): DynamicUrlApi {
    val retrofit: retrofit2.Retrofit = retrofitProvider.get()
    val dynamicUrlApi = retrofit.create(DynamicUrlApi::class.java)
    // Throws NullPointerException if create returned null, so a null never reaches injection.
    dagger.internal.Preconditions.checkNotNullFromProvides(dynamicUrlApi)
    return dynamicUrlApi
  }

  init {
    this.retrofitProvider = retrofitProvider
  }
}
