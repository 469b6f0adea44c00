/*
 * Injects a PracticeLessonsFragment with an email client and its view model. The constructor
 * stores the component, a PracticeModule and the fragment, then builds an AppServicesFactory over
 * six component providers: Crashlytics, the user and contents repositories, date-time, event bus
 * and analytics. inject sets the Android injector, the email client and the view model in that
 * order, reading the factory built at construction.
 */
package app.di;

import app.di2.PracticeLessonsViewModelFactory;
import app.di2.PracticeModule;
import app.email.EmailClient;
import app.practice.lessons.PracticeLessonsViewModelImpl;
import app.practice.lessons.AppServicesFactory;
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PracticeLessonsFragmentSubcomponentImpl implements AndroidInjector {
  private final PracticeLessonsFragmentSubcomponentImpl practiceLessonsFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final PracticeModule practiceModule;

  private final PracticeLessonsFragment fragment;

  private Provider<PracticeLessonsViewModelImpl> practiceLessonsViewModelImplProvider;

  public PracticeLessonsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      PracticeModule practiceModuleParam, PracticeLessonsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.practiceModule = practiceModuleParam;
    this.fragment = fragmentParam;
    initialize(practiceModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final PracticeModule practiceModuleParam,
      final PracticeLessonsFragment fragmentParam) {
    // Created once per subcomponent, so every injection reuses this same factory; it is handed
    // providers, not resolved objects.
    this.practiceLessonsViewModelImplProvider = new AppServicesFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl), AppComponentImpl.getContentsRepositoryProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectPracticeLessonsFragment((PracticeLessonsFragment) o);
  }

  private PracticeLessonsFragment injectPracticeLessonsFragment(
      PracticeLessonsFragment instance) {
    // A fresh activity injector is built for every injection and set through the DaggerFragment
    // members injector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is tied to the fragment stored at construction, so inject should receive that
    // same fragment.
    instance.viewModel = PracticeLessonsViewModelFactory.providePracticeLessonsViewModel(practiceModule, fragment, practiceLessonsViewModelImplProvider);
    return instance;
  }
}
