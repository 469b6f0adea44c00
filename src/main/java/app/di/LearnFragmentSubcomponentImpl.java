/*
 * Injects a LearnFragment, which has the most dependencies in this package. initialize builds two
 * provider factories: a learn view-model factory from thirteen app-component providers, and a
 * dashboard view-model factory from six. inject sets the support-library android injector, then
 * writes seven fields directly on the fragment. Two of them come from provider methods on an
 * EmptyProviderModule, two are animation runners cast to their interface types, and one is a
 * deeplink handler built anew by the app component. Every value is resolved at inject time except
 * the two view-model providers, which are fixed at construction.
 */
package app.di;

import app.dashboard.viewmodel.DashboardViewModelImpl;
import app.dashboard.viewmodel.ClassroomFactory;
import app.di2.EmptyProviderModule;
import app.di2.LearnActivityViewModelProvider;
import app.di2.LearnFragmentViewModelProvider;
import com.belriria.student.feature.dashboard.learn.LearnFragment;
import dagger.android.AndroidInjector;
import dashboard.learn.LearnViewModelImpl;
import dashboard.learn.LearnViewModelImplFactory;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class LearnFragmentSubcomponentImpl implements AndroidInjector<LearnFragment> {
  /**
   * The field is named learnModule but has the type EmptyProviderModule; it is handed to both
   * provider methods used in injectLearnFragment.
   */
  private final EmptyProviderModule learnModule;

  private final AppComponentImpl appComponentImpl;

  private final LearnFragmentSubcomponentImpl learnFragmentSubcomponentImpl = this;

  private final LearnFragment arg0;

  private Provider<LearnViewModelImpl> learnViewModelImplProvider;

  private Provider<DashboardViewModelImpl> dashboardViewModelImplProvider;

  public LearnFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      EmptyProviderModule learnModuleParam, LearnFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.learnModule = learnModuleParam;
    this.arg0 = fragmentParam;
    // This must follow the field assignments, because initialize reads appComponentImpl for all
    // nineteen provider lookups.
    initialize(learnModuleParam, fragmentParam);

  }

  private void initialize(final EmptyProviderModule learnModuleParam,
      final LearnFragment fragmentParam) {
    this.learnViewModelImplProvider = new LearnViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getContentsRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getUserEngagementControllerImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // This ClassroomFactory comes from app.dashboard.viewmodel and is a different class from the
    // ClassroomFactory used by the classroom leave subcomponent.
    this.dashboardViewModelImplProvider = new ClassroomFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getShakeDetectorProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getFlavorProvider(appComponentImpl));
  }

  @Override
  public void inject(LearnFragment arg0) {
    injectLearnFragment(arg0);
  }

  private LearnFragment injectLearnFragment(LearnFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    // The cast narrows the provider's result to app.email.EmailClient; a provider yielding any
    // other type would fail here with a ClassCastException.
    instance.emailClient = (app.email.EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();

    instance.viewModel = (LearnFragmentViewModelProvider.provideViewModel(learnModule, arg0, learnViewModelImplProvider));

    // The eventTracker field is filled with the DashboardViewModelImpl-backed result of the
    // activity provider method, not with a separate tracker object.
    instance.eventTracker = (LearnActivityViewModelProvider.provideViewModel(learnModule, arg0, dashboardViewModelImplProvider));

    // The two runners come from separate app-component providers and are cast to different
    // interfaces: AnimationEffects here, AwaitableAnimations below.
    instance.animationRunner = (animation.AnimationEffects) AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get();

    instance.suspendedAnimationRunner = (animation.AwaitableAnimations) AppComponentImpl.getSuspendedAnimationRunnerProvider(appComponentImpl).get();

    // createDeeplinkHandler is called on each injection, so every injected fragment gets its own
    // handler instead of a shared one.
    instance.deeplinkActionObserver = AppComponentImpl.createDeeplinkHandler(appComponentImpl);

    return instance;
  }
}
