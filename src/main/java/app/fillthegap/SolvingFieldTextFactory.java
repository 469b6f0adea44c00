/*
 * Dagger factory whose get() takes a SolvingFieldTextBuilder from the stored provider and passes
 * it to a newly constructed GapTextParser on each call.
 */
package app.fillthegap;

import dagger.internal.Factory;

public final class SolvingFieldTextFactory implements Factory {

    private final javax.inject.Provider<SolvingFieldTextBuilder> solvingFieldTextBuilderProvider;

    public SolvingFieldTextFactory(dagger.internal.Provider solvingFieldTextBuilderProvider) {
        this.solvingFieldTextBuilderProvider = solvingFieldTextBuilderProvider;
    }

    @Override
    public Object get() {
        return new GapTextParser(
            solvingFieldTextBuilderProvider.get()
        );
    }
}
