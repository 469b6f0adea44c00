package app.factory.prompt;

import android.content.Context;

/**
 * Each get() wraps the fetched application context in a new AndroidPromptProvider.
 */
public final class ContextHolderFactory implements tm.b_2 {
    private final ym.a_2<Context> appContextProvider;

    public ContextHolderFactory(tm.d_2 appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        return new AndroidPromptProvider(appContextProvider.get());
    }
}
