/*
 * Returns a new DebugActivitySubcomponentFactory on every get call, built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class DebugActivitySubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    public DebugActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DebugActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
