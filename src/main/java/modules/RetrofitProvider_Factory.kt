/*
 * Builds the default Retrofit through NetworkModule.provideRetrofit from a Gson, the main API URL
 * and the default OkHttpClient. get() resolves the three inputs in order and passes them to the
 * static method, which checks the module's result for null. ProductApiProvider_Factory takes a
 * Retrofit of this plain type.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofit.
 */
class RetrofitProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val apiUrlProvider: Provider<String>,
    private val okHttpClientProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * Inputs are resolved on each call, and the factory caches nothing.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofit(module, gsonProvider.get(), apiUrlProvider.get(), okHttpClientProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, apiUrlProvider: Provider<String>, okHttpClientProvider: Provider<okhttp3.OkHttpClient>): RetrofitProvider_Factory =
            RetrofitProvider_Factory(module, gsonProvider, apiUrlProvider, okHttpClientProvider)

        // Usable with the three values already built; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideRetrofit(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, apiUrlProvider: String, okHttpClientProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofit(gsonProvider, apiUrlProvider, okHttpClientProvider))
    }
}
