/*
 * Provides SettingsItemBinding objects through a Provider of Object, so callers cast the result to
 * the type they need.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new SettingsItemBinding on each request.
 */
public final class SettingsItemBindingProvider implements Provider<Object> {
    /**
     * Never reassigned. Each binding is created from what getAppComponentImpl returns for it.
     */
    public final AppComponentImpl appComponent;

    public SettingsItemBindingProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SettingsItemBinding(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
