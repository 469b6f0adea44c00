package app.di2

import nc.Gson
import pr.Retrofit
import tm.Factory
import yq.OkHttpClient
import ym.Provider

class RetrofitFactory2(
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
    // Converter order matters: Retrofit asks each factory in registration order and uses the first
    // that accepts the type. The Gson converter therefore only sees types the first one declines.
    // Retrofit also requires apiUrl to end with "/".
    val builder =
        Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(rr.k_2()).addConverterFactory(qr.GsonConverterFactory.create(gson)).client(okHttpClient)
    // A new Retrofit is built on every get(). Any sharing of the instance depends on how this
    // factory is scoped.
    val retrofit: Retrofit = builder.build()
    return retrofit
  }
}
