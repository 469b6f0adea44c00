/*
 * Provides injector factories for the UI mode switcher fragment through a Provider of Object, so
 * callers must cast what they receive.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new UiModeSwitcherFragmentSubcomponentFactory on each request.
 */
public final class UiModeSwitcherFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Assigned once in the constructor. Each get() creates its factory from what
     * getAppComponentImpl returns for this component.
     */
    public final AppComponentImpl appComponent;

    public UiModeSwitcherFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new UiModeSwitcherFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
