/*
 * Supplies a fresh TrialExplainerFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class AnalyticsProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public AnalyticsProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new TrialExplainerFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
