package app.dalsalix;

import dagger.internal.Factory;

public final class DalsaLixContextFactory implements Factory {

    private final javax.inject.Provider<DalsaLixContextProvider> dalsaLixContextProvider;

    public DalsaLixContextFactory(dagger.internal.Provider dalsaLixContextProvider) {
        this.dalsaLixContextProvider = dalsaLixContextProvider;
    }

    /**
     * Each call wraps a freshly fetched provider value in a new SpannableTextBuilder.
     */
    @Override
    public Object get() {
        return new SpannableTextBuilder(
            dalsaLixContextProvider.get()
        );
    }
}
