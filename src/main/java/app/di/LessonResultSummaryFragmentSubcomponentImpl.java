/*
 * Injects a LessonResultSummaryFragment from the app component. The constructor stores the
 * component and fragment and builds a LessonViewModelFactory from the Crashlytics, user,
 * lesson-repository and analytics providers. inject then sets the Android injector, the email
 * client, the view model and the animation runner. Unlike most subcomponents here, it also
 * supplies an AnimationEffects object, fetched from the component's animation-runner provider on
 * every injection.
 */
package app.di;

import app.di.lesson.LessonResultSummaryViewModelImpl;
import app.di.lesson.LessonViewModelFactory;
import app.di2.LessonResultSummaryViewModelFactory;
import app.email.EmailClient;
import animation.AnimationEffects;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonResultSummaryFragmentSubcomponentImpl implements AndroidInjector {
  private final LessonResultSummaryFragmentSubcomponentImpl lessonResultSummaryFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final LessonResultSummaryFragment fragment;

  private Provider<LessonResultSummaryViewModelImpl> lessonResultSummaryViewModelImplProvider;

  public LessonResultSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      LessonResultSummaryFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fragment = fragmentParam;
    initialize(fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final LessonResultSummaryFragment fragmentParam) {
    this.lessonResultSummaryViewModelImplProvider = new LessonViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectLessonResultSummaryFragment((LessonResultSummaryFragment) o);
  }

  private LessonResultSummaryFragment injectLessonResultSummaryFragment(
      LessonResultSummaryFragment instance) {
    // The injector built here is passed through the DaggerFragment members injector, and a new one
    // is built on each inject call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // No module is passed; the view model is resolved against the fragment stored at construction,
    // so inject should receive that same fragment.
    instance.viewModel = LessonResultSummaryViewModelFactory.provideLessonResultSummaryViewModel(fragment, lessonResultSummaryViewModelImplProvider);
    // The cast assumes the animation-runner provider yields an AnimationEffects; any other object
    // throws ClassCastException.
    instance.animationRunner = (AnimationEffects) AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
