/*
 * Starts the chain: this provider yields a new StudyPlanFragmentSubcomponentFactory on each get,
 * and that factory's create builds a StudyPlanSubcomponent for one fragment.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class StudyPlanFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    public StudyPlanFragmentSubcomponentFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new StudyPlanFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
