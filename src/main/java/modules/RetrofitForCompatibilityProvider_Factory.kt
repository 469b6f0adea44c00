/*
 * Builds a Retrofit through NetworkModule.provideRetrofitForCompatibility from a Gson, the main
 * API URL and the OkHttpClient bound under the parameter named
 * okHttpClientWithoutApiErrorInterceptorProvider. get() resolves the three inputs in order and
 * passes them to the static method, which checks the module's result for null.
 * ServerSettings.apiUrl() is the bare base URL, already normalized to end in '/'.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForCompatibility.
 */
class RetrofitForCompatibilityProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val apiUrlProvider: Provider<String>,
    private val okHttpClientWithoutApiErrorInterceptorProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * The client comes from its own provider, not the one the plain RetrofitProvider_Factory uses,
     * so the two Retrofit instances can differ in interceptors.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForCompatibility(module, gsonProvider.get(), apiUrlProvider.get(), okHttpClientWithoutApiErrorInterceptorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, apiUrlProvider: Provider<String>, okHttpClientWithoutApiErrorInterceptorProvider: Provider<okhttp3.OkHttpClient>): RetrofitForCompatibilityProvider_Factory =
            RetrofitForCompatibilityProvider_Factory(module, gsonProvider, apiUrlProvider, okHttpClientWithoutApiErrorInterceptorProvider)

        // Callers that hold the Gson, URL and client can call this directly; a null result throws
        // a NullPointerException.
        @JvmStatic
        fun provideRetrofitForCompatibility(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, apiUrlProvider: String, okHttpClientWithoutApiErrorInterceptorProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForCompatibility(gsonProvider, apiUrlProvider, okHttpClientWithoutApiErrorInterceptorProvider))
    }
}
