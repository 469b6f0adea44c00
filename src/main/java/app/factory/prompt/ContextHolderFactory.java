/*
 * Builds an AndroidPromptProvider around the Context taken from the injected provider.
 */
package app.factory.prompt;

import android.content.Context;

public final class ContextHolderFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> appContextProvider;

    public ContextHolderFactory(dagger.internal.Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        // Each call fetches the Context again and returns a new, separate provider instance.
        return new AndroidPromptProvider(appContextProvider.get());
    }
}
