/*
 * Creates the injector for a TermsAndConditionsFragment, passing a new SpareModuleTwo with the app
 * component on every create call.
 */
package app.di;

import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment;

import app.di2.SpareModuleTwo;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class TermsAndConditionsSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public TermsAndConditionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast lets null through, and the getClass call below then rejects it. Any other type
        // throws ClassCastException here.
        TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new TermsAndConditionsFragmentSubcomponentImpl(appComponentImpl, new SpareModuleTwo(), fragment);
    }
}
