/*
 * Returns a new WhatIsOnThePictureFragmentInjectorFactory on every get call, built from the
 * component that AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class WhatIsOnThePictureFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    public WhatIsOnThePictureFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new WhatIsOnThePictureFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
