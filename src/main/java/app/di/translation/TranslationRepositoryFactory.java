/*
 * A Dagger factory that builds a translation service. Each get asks the API provider and the key
 * provider again and passes both to a new TranslationServiceImpl.
 */
package app.di.translation;

public final class TranslationRepositoryFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<TranslationApi> translationApiProvider;
    private final javax.inject.Provider<String> apiKeyProvider;

    public TranslationRepositoryFactory(
            dagger.internal.Provider translationApiProvider,
            dagger.internal.Provider apiKeyProvider
    ) {
        this.translationApiProvider = translationApiProvider;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public final Object get() {
        // The service is not cached here, so each call returns a new TranslationServiceImpl.
        return new TranslationServiceImpl(
                translationApiProvider.get(),
                apiKeyProvider.get()
        );
    }
}
