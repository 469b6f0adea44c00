/*
 * Builds the Retrofit instance from the injected Gson, base URL and OkHttpClient, resolving all
 * three on every get() call, and registers a scalars converter ahead of a Gson converter.
 */
package app.di2

class RetrofitProvider(
    private val module: NetworkModule,
    gsonProvider: dagger.internal.Provider<com.google.gson.Gson>,
    apiUrlProvider: dagger.internal.Provider<String>,
    okHttpClientProvider: dagger.internal.Provider<okhttp3.OkHttpClient>
) : dagger.internal.Factory<retrofit2.Retrofit> {

  private val gsonProvider: javax.inject.Provider<com.google.gson.Gson> = gsonProvider

  private val apiUrlProvider: javax.inject.Provider<String> = apiUrlProvider

  private val okHttpClientProvider: javax.inject.Provider<okhttp3.OkHttpClient> = okHttpClientProvider

  override fun get(): retrofit2.Retrofit {
    val gson = gsonProvider.get()
    val apiUrl = apiUrlProvider.get()
    val okHttpClient = okHttpClientProvider.get()
    val builder = retrofit2.Retrofit.Builder()
    // A base URL that is not a valid HTTP URL, or one with a path not ending in '/', makes this
    // throw IllegalArgumentException.
    builder.baseUrl(apiUrl)
    // Retrofit tries converters in the order they were added, so scalars handles String and
    // primitive bodies first; Gson, added later, accepts any type and would otherwise claim them.
    builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
    builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
    builder.client(okHttpClient)
    return builder.build()
  }
}
