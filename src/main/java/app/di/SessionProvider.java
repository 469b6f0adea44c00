/*
 * Supplies a fresh MatchThePairsFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class SessionProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public SessionProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new MatchThePairsFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
