/*
 * Turns the Retrofit instance passed in for the OpenAI service into an api.TranscriptionApi
 * through NetworkModule.provideOpenAIApi. get() fetches that Retrofit from its provider, and the
 * static method guards against a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of NetworkModule.provideOpenAIApi.
 */
class OpenAIApiProvider_Factory(
    private val module: app.di2.NetworkModule,
    private val retrofitForOpenAIProvider: Provider<retrofit2.Retrofit>
) : Factory<api.TranscriptionApi> {
    /**
     * The Retrofit is resolved on every call, so the provider decides whether instances are
     * shared.
     */
    override fun get(): api.TranscriptionApi = provideOpenAIApi(module, retrofitForOpenAIProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.NetworkModule, retrofitForOpenAIProvider: Provider<retrofit2.Retrofit>): OpenAIApiProvider_Factory =
            OpenAIApiProvider_Factory(module, retrofitForOpenAIProvider)

        // Usable directly with a Retrofit in hand; a null from the module ends in a
        // NullPointerException.
        @JvmStatic
        fun provideOpenAIApi(module: app.di2.NetworkModule, retrofitForOpenAIProvider: retrofit2.Retrofit): api.TranscriptionApi =
            Preconditions.checkNotNullFromProvides(module.provideOpenAIApi(retrofitForOpenAIProvider))
    }
}
