/*
 * Supplies a fresh DktOffboardingFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class NetworkProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public NetworkProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DktOffboardingFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
