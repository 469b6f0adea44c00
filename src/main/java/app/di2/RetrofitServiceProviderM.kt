/*
 * Builds the UserApi service from the injected Retrofit instance; Retrofit.create runs on every
 * get, so each call returns a new proxy.
 */
package app.di2

import api.UserApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class RetrofitServiceProviderM(
  private val module: NetworkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<UserApi> {
  override fun `get`(): UserApi = Preconditions.checkNotNullFromProvides(
      retrofitProvider.`get`().create(UserApi::class.java))
}
