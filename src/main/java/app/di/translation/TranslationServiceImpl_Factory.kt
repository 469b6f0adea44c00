/*
 * Turns a TranslationApi provider and an API-key provider into TranslationServiceImpl instances.
 * create() only stores the two providers. get() reads both, the API first and then the key, and
 * hands the values to newInstance, which calls the constructor, so every get() builds a new
 * service.
 */
package app.di.translation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import translation.TranslationItem

/**
 * Dagger's factory of [TranslationServiceImpl] (the form dagger-compiler generates).
 */
class TranslationServiceImpl_Factory(
    private val translationApiProvider: javax.inject.Provider<out TranslationApi>,
    private val apiKeyProvider: javax.inject.Provider<out String>
) : dagger.internal.Factory<TranslationServiceImpl> {
    override fun get(): TranslationServiceImpl = newInstance(translationApiProvider.get(), apiKeyProvider.get())

    companion object {
        @JvmStatic
        fun create(translationApiProvider: javax.inject.Provider<out TranslationApi>, apiKeyProvider: javax.inject.Provider<out String>): TranslationServiceImpl_Factory =
            TranslationServiceImpl_Factory(translationApiProvider, apiKeyProvider)

        // This can be called directly when both values are already at hand.
        @JvmStatic
        fun newInstance(translationApi: TranslationApi, apiKey: String): TranslationServiceImpl =
            TranslationServiceImpl(translationApi, apiKey)
    }
}
