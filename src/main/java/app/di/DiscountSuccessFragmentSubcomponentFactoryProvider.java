/*
 * Provides injector factories for the discount success fragment through the untyped Provider
 * interface, so callers must cast the Object it returns.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new DiscountSuccessFragmentSubcomponentFactory on each request.
 */
public final class DiscountSuccessFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Set once in the constructor. Each get() builds its factory from what getAppComponentImpl
     * returns for this component.
     */
    public final AppComponentImpl appComponent;

    public DiscountSuccessFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DiscountSuccessFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
