/*
 * Builds a Retrofit instance with the same setup as RetrofitClientFactory: base URL, scalar then
 * Gson converters and the injected OkHttpClient, new on each get().
 */
package app.di2

import com.google.gson.Gson
import retrofit2.Retrofit
import dagger.internal.Factory
import okhttp3.OkHttpClient
import javax.inject.Provider

class RetrofitFactory2(
  private val module: NetworkModule,
  gsonProvider: dagger.internal.Provider<Gson>,
  apiUrlProvider: dagger.internal.Provider<String>,
  okHttpClientProvider: dagger.internal.Provider<OkHttpClient>,
) : Factory<Any> {
  private val gsonProvider: Provider<Gson> = gsonProvider
  private val apiUrlProvider: Provider<String> = apiUrlProvider
  private val okHttpClientProvider: Provider<OkHttpClient> = okHttpClientProvider

  override fun get(): Any {
    val gson = gsonProvider.get()
    val apiUrl = apiUrlProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    val builder =
        Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).client(okHttpClient)
    val retrofit: Retrofit = builder.build()
    return retrofit
  }
}
