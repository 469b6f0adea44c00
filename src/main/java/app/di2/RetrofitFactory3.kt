/*
 * Assembles a Retrofit instance from the injected Gson, base URL and OkHttpClient, resolving all
 * three and building a new Retrofit on every get() call.
 */
package app.di2

import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import dagger.internal.Factory
import okhttp3.OkHttpClient
import javax.inject.Provider

class RetrofitFactory3(
    private val module: NetworkModule,
    private val gsonProvider: Provider<Gson>,
    private val apiUrlProvider: Provider<String>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val gson = gsonProvider.get()
        val apiUrl = apiUrlProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val builder = Retrofit.Builder()
        builder.baseUrl(apiUrl)
        // Retrofit tries converters in the order added, so scalars handle String and primitive
        // bodies before Gson, which accepts any type, sees them.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(okHttpClient)
        return builder.build()
    }

}
