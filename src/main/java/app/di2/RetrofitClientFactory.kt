package app.di2

import nc.Gson
import pr.Retrofit
import tm.Factory
import yq.OkHttpClient
import ym.Provider

class RetrofitClientFactory(
  private val module: NetworkModule,
  gsonProvider: tm.d_2<Gson>,
  apiUrlProvider: tm.d_2<String>,
  okHttpClientProvider: tm.d_2<OkHttpClient>,
) : Factory<Any> {
  private val gsonProvider: Provider<Gson> = gsonProvider
  private val apiUrlProvider: Provider<String> = apiUrlProvider
  private val okHttpClientProvider: Provider<OkHttpClient> = okHttpClientProvider

  override fun get(): Any {
    val gson = gsonProvider.get()
    val apiUrl = apiUrlProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    // Converter registration order decides precedence: the first factory that accepts a type
    // handles it. The base URL must end with "/" or Retrofit rejects it.
    val builder =
        Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(rr.k_2()).addConverterFactory(qr.GsonConverterFactory.create(gson)).client(okHttpClient)
    val retrofit: Retrofit = builder.build()
    return retrofit
  }
}
