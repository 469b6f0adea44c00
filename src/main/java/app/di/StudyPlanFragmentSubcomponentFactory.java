/*
 * Creates a StudyPlanSubcomponent for a StudyPlanFragment, giving it a new OnboardingModule, which
 * that subcomponent stores as its study plan module.
 */
package app.di;

import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import app.di2.OnboardingModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class StudyPlanFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    public StudyPlanFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Null passes this cast, so the getClass call below rejects it before the subcomponent is
        // built.
        StudyPlanFragment fragment = (StudyPlanFragment) instance;
        // throws if the instance is null
        fragment.getClass();
        return new StudyPlanSubcomponent(appComponentImpl, new OnboardingModule(), fragment);
    }
}
