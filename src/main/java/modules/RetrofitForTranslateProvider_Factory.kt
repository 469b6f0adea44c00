/*
 * Builds the Retrofit for translation through NetworkModule.provideRetrofitForTranslate from a
 * Gson, the translate base URL and the client named for Google services. get() resolves them in
 * order, and the static method passes the module's result through the non-null check.
 * ServerSettings.translateApiUrl() ends in "translate/language/translate/", so relative endpoint
 * paths resolve under that prefix.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForTranslate.
 */
class RetrofitForTranslateProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val translateApiUrlProvider: Provider<String>,
    private val okHttpClientForGoogleServicesProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * A value is fetched from each provider per call; this factory holds no Retrofit between
     * calls.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForTranslate(module, gsonProvider.get(), translateApiUrlProvider.get(), okHttpClientForGoogleServicesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, translateApiUrlProvider: Provider<String>, okHttpClientForGoogleServicesProvider: Provider<okhttp3.OkHttpClient>): RetrofitForTranslateProvider_Factory =
            RetrofitForTranslateProvider_Factory(module, gsonProvider, translateApiUrlProvider, okHttpClientForGoogleServicesProvider)

        // For direct use with all three values; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideRetrofitForTranslate(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, translateApiUrlProvider: String, okHttpClientForGoogleServicesProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForTranslate(gsonProvider, translateApiUrlProvider, okHttpClientForGoogleServicesProvider))
    }
}
