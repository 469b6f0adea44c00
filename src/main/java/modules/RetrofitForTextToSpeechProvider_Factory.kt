/*
 * Builds the Retrofit for text-to-speech through NetworkModule.provideRetrofitForTextToSpeech from
 * a Gson, the text-to-speech base URL and the client named for Google services. get() resolves
 * those inputs in order and passes them to the static method, which checks the module's result for
 * null. The same client provider also feeds the translate Retrofit.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideRetrofitForTextToSpeech.
 */
class RetrofitForTextToSpeechProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val gsonProvider: Provider<com.google.gson.Gson>,
    private val textToSpeechApiUrlProvider: Provider<String>,
    private val okHttpClientForGoogleServicesProvider: Provider<okhttp3.OkHttpClient>
) : Factory<retrofit2.Retrofit> {
    /**
     * The two String and client inputs are positional, so swapping providers of the same type in
     * create would still compile.
     */
    override fun get(): retrofit2.Retrofit = provideRetrofitForTextToSpeech(module, gsonProvider.get(), textToSpeechApiUrlProvider.get(), okHttpClientForGoogleServicesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, gsonProvider: Provider<com.google.gson.Gson>, textToSpeechApiUrlProvider: Provider<String>, okHttpClientForGoogleServicesProvider: Provider<okhttp3.OkHttpClient>): RetrofitForTextToSpeechProvider_Factory =
            RetrofitForTextToSpeechProvider_Factory(module, gsonProvider, textToSpeechApiUrlProvider, okHttpClientForGoogleServicesProvider)

        // Static path for callers that already hold Gson, URL and client; a null result throws a
        // NullPointerException.
        @JvmStatic
        fun provideRetrofitForTextToSpeech(module: app.di2.NetworkModule, gsonProvider: com.google.gson.Gson, textToSpeechApiUrlProvider: String, okHttpClientForGoogleServicesProvider: okhttp3.OkHttpClient): retrofit2.Retrofit =
            Preconditions.checkNotNullFromProvides(module.provideRetrofitForTextToSpeech(gsonProvider, textToSpeechApiUrlProvider, okHttpClientForGoogleServicesProvider))
    }
}
