/*
 * Creates the SettingsApi implementation with Retrofit's create(), which generates a proxy for the
 * interface. A null result throws NullPointerException.
 */
package app.di2

import api.SettingsApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class UserServiceFactory(
  private val module: NetworkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<SettingsApi> {
  override
      fun get(): SettingsApi = Preconditions.checkNotNullFromProvides(
        retrofitProvider.get().create(SettingsApi::class.java))
}
