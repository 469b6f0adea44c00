/*
 * Builds the NotificationApi service from the Retrofit instance supplied by the injected provider;
 * each get calls Retrofit.create, which produces a fresh service proxy.
 */
package app.di2

import api.NotificationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class RetrofitServiceProviderH(
  private val module: NetworkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<NotificationApi> {
  override fun `get`(): NotificationApi = Preconditions.checkNotNullFromProvides(
      retrofitProvider.`get`().create(NotificationApi::class.java))
}
