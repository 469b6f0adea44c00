package app.dalsalix;

import injection.b_2;
import injection.d_2;
import ym.a_2;

public final class DalsaLixContextFactory implements b_2 {

    private final a_2<DalsaLixContextProvider> dalsaLixContextProvider;

    public DalsaLixContextFactory(d_2 dalsaLixContextProvider) {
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
