/*
 * Builds and applies the injector for one StudyPlanFragment, created by
 * StudyPlanFragmentSubcomponentFactory. The constructor sets up a study plan view model provider
 * and an onboarding view model provider, the latter fed by fifteen AppComponentImpl getters.
 * inject fills the Android injector through BaseFragment_MembersInjector rather than
 * DaggerFragment_MembersInjector. It then sets the email client, the navigator, the study plan
 * view model and the shared onboarding view model.
 */
package app.di;

import com.belriria.student.feature.onboarding.OnboardingViewModelImpl;
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import app.di2.OnboardingModule;
import app.di2.StudyPlanViewModelFactory;
import app.di2.StudyPlanViewModelFactory2;
import app.studyplan.StudyPlanViewModelImpl;
import app.studyplan.StudyPlanViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import onboarding.OnboardingFactory;
import di.AppComponentImpl;

public final class StudyPlanSubcomponent implements AndroidInjector {
    private final StudyPlanSubcomponent studyPlanFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    /**
     * This field is typed OnboardingModule. StudyPlanFragmentSubcomponentFactory passes a new
     * instance, and both view model lookups receive it.
     */
    private final OnboardingModule studyPlanModule;
    private final StudyPlanFragment fragment;
    private Provider<StudyPlanViewModelImpl> studyPlanViewModelImplProvider;
    private Provider<OnboardingViewModelImpl> onboardingViewModelImplProvider;

    public StudyPlanSubcomponent(AppComponentImpl appComponentImpl, OnboardingModule studyPlanModule,
            StudyPlanFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.studyPlanModule = studyPlanModule;
        this.fragment = fragment;
        this.studyPlanViewModelImplProvider = new StudyPlanViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSubscriptionRepositoryProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
        // The fifteen arguments are matched by position to OnboardingFactory's constructor, so
        // their order here has to follow that constructor's parameter order.
        this.onboardingViewModelImplProvider = new OnboardingFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getNotificationRepositoryProvider(appComponentImpl), AppComponentImpl.getOsVersionProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getLegacyMigratorProvider(appComponentImpl), AppComponentImpl.getAppLocaleControllerProvider(appComponentImpl), AppComponentImpl.getSystemLanguageCodeWithEnglishFallbackProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a StudyPlanFragment fails here with ClassCastException before any
        // field is set.
        StudyPlanFragment fragmentInstance = (StudyPlanFragment) instance;
        BaseFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The navigator field takes what getSuspendedAnimationRunnerProvider supplies, with get
        // called on each inject.
        fragmentInstance.navigator = AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get();
        fragmentInstance.viewModel = StudyPlanViewModelFactory2.provideStudyPlanViewModel(studyPlanModule, fragment, studyPlanViewModelImplProvider);
        // The shared view model comes from the onboarding provider through
        // StudyPlanViewModelFactory, while the screen view model above uses
        // StudyPlanViewModelFactory2. Both use the fragment stored at construction.
        fragmentInstance.sharedViewModel = StudyPlanViewModelFactory.provideViewModel(studyPlanModule, fragment, onboardingViewModelImplProvider);
    }
}
