package app.dalsalix;

import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class SolvingFieldTextFactory implements b_2 {

    private final a_2<SolvingFieldTextBuilder> solvingFieldTextBuilderProvider;

    public SolvingFieldTextFactory(d_2 solvingFieldTextBuilderProvider) {
        this.solvingFieldTextBuilderProvider = solvingFieldTextBuilderProvider;
    }

    /**
     * Each call takes a builder from the provider and wraps it in a new GapTextParser.
     */
    @Override
    public Object get() {
        return new GapTextParser(
            solvingFieldTextBuilderProvider.get()
        );
    }
}
