/*
 * Creates a TranslationApi implementation from the provided Retrofit instance on every get call,
 * so its endpoints use that Retrofit's base URL and client, and checks it with
 * MiscUtils.checkProvidesNotNull.
 */
package app.di2

import app.di.translation.TranslationApi
import app.util2.MiscUtils
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AuthServiceFactory(
    private val module: NetworkModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<TranslationApi> {
  public override fun `get`(): TranslationApi {
    val retrofit = retrofitProvider.get()
    val api: TranslationApi = retrofit.create(TranslationApi::class.java)
    MiscUtils.checkProvidesNotNull(api)
    return api
  }
}
