/*
 * Assembles a Retrofit instance from injected Gson, base URL and OkHttpClient providers; each get
 * call reads all three providers again and builds a new Retrofit.
 */
package app.di2

import javax.inject.Provider

class RetrofitProvider2(
    private val module: NetworkModule,
    gsonProvider: dagger.internal.Provider<com.google.gson.Gson>,
    apiUrlProvider: dagger.internal.Provider<String>,
    okHttpClientProvider: dagger.internal.Provider<okhttp3.OkHttpClient>) : dagger.internal.Factory<retrofit2.Retrofit> {
    private val gsonProvider: Provider<com.google.gson.Gson> = gsonProvider
    private val apiUrlProvider: Provider<String> = apiUrlProvider
    private val okHttpClientProvider: Provider<okhttp3.OkHttpClient> = okHttpClientProvider

    override fun get(): retrofit2.Retrofit {
        val gson = gsonProvider.get()
        val apiUrl = apiUrlProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val builder = retrofit2.Retrofit.Builder()
        builder.baseUrl(apiUrl)
        // Order matters here: Retrofit tries converter factories in the order they were added, so
        // strings and primitives are handled as plain scalars and only other body types reach
        // Gson.
        builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        builder.client(okHttpClient)
        return builder.build()
    }
}
