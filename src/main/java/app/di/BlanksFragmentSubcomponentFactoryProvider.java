/*
 * Returns a new BlanksFragmentSubcomponentFactory on every get call, built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class BlanksFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    public BlanksFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new BlanksFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
