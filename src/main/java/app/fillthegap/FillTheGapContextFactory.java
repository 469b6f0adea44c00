/*
 * Dagger factory that builds a SpannableTextBuilder from the FillTheGapContextProvider it is
 * given. It keeps only the provider, so nothing is fetched until get is called.
 */
package app.fillthegap;

import dagger.internal.Factory;

public final class FillTheGapContextFactory implements Factory {

    private final javax.inject.Provider<FillTheGapContextProvider> fillTheGapContextProvider;

    public FillTheGapContextFactory(dagger.internal.Provider fillTheGapContextProvider) {
        this.fillTheGapContextProvider = fillTheGapContextProvider;
    }

    /**
     * Each call wraps a freshly fetched provider value in a new SpannableTextBuilder.
     */
    @Override
    public Object get() {
        return new SpannableTextBuilder(
            fillTheGapContextProvider.get()
        );
    }
}
