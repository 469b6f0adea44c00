/*
 * Returns a new PracticeLessonsFragmentInjectorFactory on every get call, built from the component
 * that AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PracticeLessonsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    public PracticeLessonsFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PracticeLessonsFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
