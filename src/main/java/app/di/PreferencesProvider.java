/*
 * Supplies a fresh LevelChooserFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class PreferencesProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public PreferencesProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LevelChooserFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
