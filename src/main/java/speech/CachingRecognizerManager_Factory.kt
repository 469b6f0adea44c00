/*
 * Builds CachingRecognizerManager from two RecognizerFactory providers, one per recognizer kind
 * named in the parameters. Each get resolves both providers afresh and passes the values in a
 * fixed order to the manager's constructor.
 */
package speech

/**
 * Dagger's factory of [CachingRecognizerManager] (the form dagger-compiler generates).
 */
class CachingRecognizerManager_Factory(
    private val androidSpeechRecognizerFactoryProvider: javax.inject.Provider<out RecognizerFactory>,
    private val openAiSpeechRecognizerFactoryProvider: javax.inject.Provider<out RecognizerFactory>
) : dagger.internal.Factory<CachingRecognizerManager> {
    /**
     * Both arguments have the type RecognizerFactory, so the compiler would not catch them being
     * swapped. The order here must match the constructor: the android factory first, the other
     * second.
     */
    override fun get(): CachingRecognizerManager =
        newInstance(androidSpeechRecognizerFactoryProvider.get(), openAiSpeechRecognizerFactoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            androidSpeechRecognizerFactoryProvider: javax.inject.Provider<out RecognizerFactory>,
            openAiSpeechRecognizerFactoryProvider: javax.inject.Provider<out RecognizerFactory>
        ): CachingRecognizerManager_Factory =
            CachingRecognizerManager_Factory(androidSpeechRecognizerFactoryProvider, openAiSpeechRecognizerFactoryProvider)

        // Takes factories that are already resolved, so callers holding instances can build a
        // manager without any providers.
        @JvmStatic
        fun newInstance(androidSpeechRecognizerFactory: RecognizerFactory, openAiSpeechRecognizerFactory: RecognizerFactory): CachingRecognizerManager =
            CachingRecognizerManager(androidSpeechRecognizerFactory, openAiSpeechRecognizerFactory)
    }
}
