/*
 * Injects a PracticeFragment. The constructor builds two view-model providers from app-wide
 * providers. inject then fills the fragment's Android injector, email client, pager fragment
 * factory, two view models and suspended animation runner. Both view models come from module
 * factory methods, which receive the module, the fragment captured at construction and the
 * matching provider.
 */
package app.di;

import com.belriria.student.feature.dashboard.practice.PracticeFragment;

import app.dashboard.viewmodel.DashboardViewModelImpl;
import app.dashboard.viewmodel.ClassroomFactory;
import app.di2.PracticeModule;
import app.di2.PracticeViewModelFactory;
import app.di2.PracticeViewModelFactory2;
import practice.PracticeViewModelImpl;
import practice.TimerPresenterFactory;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class PracticeFragmentSubcomponent implements AndroidInjector<PracticeFragment> {
    private final PracticeFragmentSubcomponent practiceFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    private final PracticeModule practiceModule;

    /**
     * The fragment given at construction. The view-model factory methods receive this one rather
     * than the inject argument.
     */
    private final PracticeFragment practiceFragment;

    /**
     * Built by TimerPresenterFactory from crash reporting, user repository and zenreRia providers.
     * It backs the fragment's viewModel field.
     */
    private dagger.internal.Provider<PracticeViewModelImpl> practiceViewModelImplProvider;

    /**
     * Backs dashboardViewModel. It is built from classroom repository, shake detector, event bus
     * and flavor providers, among others.
     */
    private dagger.internal.Provider<DashboardViewModelImpl> dashboardViewModelImplProvider;

    public PracticeFragmentSubcomponent(AppComponentImpl appComponentImpl,
            PracticeModule practiceModuleParam, PracticeFragment practiceFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.practiceModule = practiceModuleParam;
        this.practiceFragment = practiceFragmentParam;
        practiceViewModelImplProvider = new TimerPresenterFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.zenreRiaProvider);
        dashboardViewModelImplProvider = new ClassroomFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.classroomRepositoryProvider, appComponentImpl.shakeDetectorProvider, appComponentImpl.eventBusProvider, appComponentImpl.flavorProvider);
    }

    @Override
    public void inject(PracticeFragment arg0) {
        injectPracticeFragment(arg0);
    }

    /**
     * The Android injector is set first, and the same instance is returned after all fields are
     * filled.
     */
    private PracticeFragment injectPracticeFragment(PracticeFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        // A new plain FragmentFactory is created on each injection instead of being taken from the
        // graph.
        instance.practicePagerFragmentFactory = new androidx.fragment.app.FragmentFactory();
        instance.viewModel = PracticeViewModelFactory2.providePracticeViewModel(practiceModule, practiceFragment, practiceViewModelImplProvider);
        instance.dashboardViewModel = PracticeViewModelFactory.providePracticeViewModel(practiceModule, practiceFragment, dashboardViewModelImplProvider);
        instance.suspendedAnimationRunner = appComponentImpl.suspendedAnimationRunnerProvider.get();
        return instance;
    }
}
