/*
 * Provides injector factories for the odd-one-out fragment through the untyped Provider interface,
 * so the caller must cast the Object it receives.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new OddOneOutFragmentSubcomponentFactory on each request.
 */
public final class OddOneOutFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Assigned once by the constructor. Each get() builds its factory from what
     * getAppComponentImpl returns for it.
     */
    public final AppComponentImpl appComponent;

    public OddOneOutFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new OddOneOutFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
