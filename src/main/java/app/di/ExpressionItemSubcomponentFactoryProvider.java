/*
 * Provides expression item injector factories through a Provider of Object, so the caller casts
 * the result to the type it needs.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new ExpressionItemSubcomponentFactory on each request.
 */
public final class ExpressionItemSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Never reassigned. Every factory that get() creates is tied to what getAppComponentImpl
     * returns for it.
     */
    public final AppComponentImpl appComponent;

    public ExpressionItemSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ExpressionItemSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
