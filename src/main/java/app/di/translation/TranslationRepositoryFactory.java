package app.di.translation;

/**
 * Builds a TranslationServiceImpl from the API and the key supplied by the providers.
 */
public final class TranslationRepositoryFactory implements tm.b_2 {

    private final ym.a_2<TranslationApi> translationApiProvider;
    private final ym.a_2<String> apiKeyProvider;

    public TranslationRepositoryFactory(
            tm.d_2 translationApiProvider,
            tm.d_2 apiKeyProvider
    ) {
        this.translationApiProvider = translationApiProvider;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public final Object get() {
        // The key is read again on each call, so a changed binding takes effect for later
        // instances.
        return new TranslationServiceImpl(
                translationApiProvider.get(),
                apiKeyProvider.get()
        );
    }
}
