/*
 * Provides sales fragment injector factories through the untyped Provider interface, so callers
 * must cast the returned Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new SalesFragmentSubcomponentFactory on each request.
 */
public final class SalesFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Set once by the constructor. Each get() builds a factory from what getAppComponentImpl
     * returns for it.
     */
    public final AppComponentImpl appComponent;

    public SalesFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SalesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
