/*
 * Builds the Retrofit for the v2 domain through NetworkModule.provideRetrofitForV2Domain from a
 * Gson, the v2 base URL and the default OkHttpClient. get() resolves those inputs in that order
 * and hands them to the static method, which rejects a null result. ServerSettings.v2ApiUrl() is
 * the base URL plus "v2domain/".
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForV2Domain.
 */
class RetrofitForV2DomainProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val v2ApiUrlProvider: Provider<String>,
    private val okHttpClientProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * The client provider is the same plainly named one that RetrofitProvider_Factory takes.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForV2Domain(module, gsonProvider.get(), v2ApiUrlProvider.get(), okHttpClientProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, v2ApiUrlProvider: Provider<String>, okHttpClientProvider: Provider<okhttp3.OkHttpClient>): RetrofitForV2DomainProvider_Factory =
            RetrofitForV2DomainProvider_Factory(module, gsonProvider, v2ApiUrlProvider, okHttpClientProvider)

        // Static path with all values in hand; a null result throws a NullPointerException.
        @JvmStatic
        fun provideRetrofitForV2Domain(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, v2ApiUrlProvider: String, okHttpClientProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForV2Domain(gsonProvider, v2ApiUrlProvider, okHttpClientProvider))
    }
}
