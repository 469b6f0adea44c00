/*
 * Each get() asks the injected Retrofit to create a TextToSpeechApi implementation, a proxy that
 * turns the interface's calls into HTTP requests.
 */
package app.di2

import api.TextToSpeechApi
import app.util2.MiscUtils
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class UserApiFactory(
  private val module: NetworkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {
  override fun get(): Any {
    val api: TextToSpeechApi = MiscUtils.checkProvidesNotNull(retrofitProvider.get()
        .create(TextToSpeechApi::class.java))
    return api
  }
}
