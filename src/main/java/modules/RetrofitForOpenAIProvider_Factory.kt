/*
 * Builds the Retrofit for the OpenAI service through NetworkModule.provideRetrofitForOpenAI from a
 * Gson, the OpenAI base URL and a client named for OpenAI services. get() resolves them in that
 * order and passes them to the static method, which rejects a null module result.
 * OpenAIApiProvider_Factory consumes this Retrofit to create the api.TranscriptionApi.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForOpenAI.
 */
class RetrofitForOpenAIProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val openAIApiUrlProvider: Provider<String>,
    private val okHttpClientForOpenAIServicesProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * All three providers are queried on every call; whether the URL reflects a changed system
     * property depends on how the String is bound.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForOpenAI(module, gsonProvider.get(), openAIApiUrlProvider.get(), okHttpClientForOpenAIServicesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, openAIApiUrlProvider: Provider<String>, okHttpClientForOpenAIServicesProvider: Provider<okhttp3.OkHttpClient>): RetrofitForOpenAIProvider_Factory =
            RetrofitForOpenAIProvider_Factory(module, gsonProvider, openAIApiUrlProvider, okHttpClientForOpenAIServicesProvider)

        // Static path with the three values in hand; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideRetrofitForOpenAI(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, openAIApiUrlProvider: String, okHttpClientForOpenAIServicesProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForOpenAI(gsonProvider, openAIApiUrlProvider, okHttpClientForOpenAIServicesProvider))
    }
}
