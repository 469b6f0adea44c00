/*
 * Each get() builds an ExpressionApi implementation with Retrofit.create on the injected Retrofit;
 * Retrofit rejects the call if ExpressionApi is not an interface.
 */
package app.di2

import api.ExpressionApi
import app.util2.MiscUtils
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class SyncApiFactory(
  private val module: NetworkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {
  override fun get(): Any {
    val api: ExpressionApi = MiscUtils.checkProvidesNotNull(retrofitProvider.get()
        .create(ExpressionApi::class.java))
    return api
  }
}
