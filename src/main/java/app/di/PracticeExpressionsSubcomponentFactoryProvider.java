/*
 * Provides practice expressions subcomponent factories through a Provider of Object. Callers cast
 * the result before using it as an injector factory.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new PracticeExpressionsSubcomponentFactory on each request.
 */
public final class PracticeExpressionsSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Final and set only in the constructor. Every factory is created from what
     * getAppComponentImpl returns for it.
     */
    public final AppComponentImpl appComponent;

    public PracticeExpressionsSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PracticeExpressionsSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
