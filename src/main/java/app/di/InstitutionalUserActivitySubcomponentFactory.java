/*
 * Creates the injector for an InstitutionalUserActivity. Unlike the fragment factories, it passes
 * no module, only the app component and the activity.
 */
package app.di;

import com.belriria.student.feature.institutional_user.InstitutionalUserActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class InstitutionalUserActivitySubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public InstitutionalUserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // A null instance passes the cast and is rejected by the getClass call that follows. Wrong
        // types fail here with ClassCastException.
        InstitutionalUserActivity activity = (InstitutionalUserActivity) instance;
        // throws if the instance is null
        activity.getClass();
        return new InstitutionalUserActivitySubcomponentImpl(appComponentImpl, activity);
    }
}
