/*
 * Builds a Retrofit client from the injected Gson, base URL and OkHttpClient, creating a new
 * instance on every get().
 */
package app.di2

import com.google.gson.Gson
import retrofit2.Retrofit
import dagger.internal.Factory
import okhttp3.OkHttpClient
import javax.inject.Provider

class RetrofitClientFactory(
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
    // Converters are tried in order: scalars handles String and primitive bodies, Gson takes the
    // rest; since Gson accepts any type it must stay last. baseUrl throws IllegalArgumentException
    // for an unparsable URL.
    val builder =
        Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).client(okHttpClient)
    val retrofit: Retrofit = builder.build()
    return retrofit
  }
}
