/*
 * Builds an api.TextToSpeechApi by passing a Retrofit from its own dedicated provider to
 * NetworkModule.provideTextToSpeechApi, then checks the result for null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideTextToSpeechApi.
 */
class TextToSpeechApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForTextToSpeechProvider: Provider<retrofit2.Retrofit>
) : Factory<api.TextToSpeechApi> {
    /**
     * A Retrofit is fetched per call, so the API object is built again each time unless the
     * provider or module reuses it.
     */
    override fun get(): api.TextToSpeechApi = provideTextToSpeechApi(module, retrofitForTextToSpeechProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForTextToSpeechProvider: Provider<retrofit2.Retrofit>): TextToSpeechApiProvider_Factory =
            TextToSpeechApiProvider_Factory(module, retrofitForTextToSpeechProvider)

        // A null API from the module throws here rather than later at the first request.
        @JvmStatic
        fun provideTextToSpeechApi(module: app.di2.NetworkModule, retrofitForTextToSpeechProvider: retrofit2.Retrofit): api.TextToSpeechApi =
            Preconditions.checkNotNullFromProvides(module.provideTextToSpeechApi(retrofitForTextToSpeechProvider))
    }
}
