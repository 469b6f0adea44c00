/*
 * Injects a LessonTranscriptFragment with its own view model and a shared lesson view model. The
 * constructor keeps the component, module and fragment, and initialize builds two factories from
 * component providers: one for the transcript and one for the shared lesson state. inject then
 * writes the child injector, the email client and both view models, passing the stored module and
 * fragment to each module method.
 */
package app.di;

import app.di2.LessonTranscriptModule;
import app.di2.LessonTranscriptSharedViewModelFactory;
import app.di2.LessonTranscriptViewModelFactory;
import app.email.EmailClient;
import app.expression3.ExpressionFactory;
import app.expression3.LessonTranscriptViewModelImpl;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelProvider;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript.LessonTranscriptFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonTranscriptFragmentSubcomponentImpl implements AndroidInjector {
  private final LessonTranscriptFragmentSubcomponentImpl lessonTranscriptFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final LessonTranscriptModule lessonTranscriptModule;

  private final LessonTranscriptFragment fragment;

  private Provider<LessonTranscriptViewModelImpl> lessonTranscriptViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonTranscriptFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      LessonTranscriptModule lessonTranscriptModuleParam, LessonTranscriptFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.lessonTranscriptModule = lessonTranscriptModuleParam;
    this.fragment = fragmentParam;
    initialize(lessonTranscriptModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final LessonTranscriptModule lessonTranscriptModuleParam,
      final LessonTranscriptFragment fragmentParam) {
    // Besides the repositories, the transcript factory needs the date-time provider; its provider
    // backs the fragment's viewModel field.
    this.lessonTranscriptViewModelImplProvider = new ExpressionFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExpressionRepositoryProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl));
    // The shared lesson factory takes eleven providers, including the audio player, the audio
    // volume and the correct and incorrect solution resource URIs. The single-choice subcomponent
    // builds the same factory from the same list, so both places must change together if its
    // constructor changes.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectLessonTranscriptFragment((LessonTranscriptFragment) o);
  }

  private LessonTranscriptFragment injectLessonTranscriptFragment(
      LessonTranscriptFragment instance) {
    // The child injector is written straight into the field rather than through the DaggerFragment
    // members injector, and it is rebuilt on each inject call.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    instance.viewModel = LessonTranscriptViewModelFactory.provideLessonTranscriptViewModel(lessonTranscriptModule, fragment, lessonTranscriptViewModelImplProvider);
    // Like the view model above, the shared one is resolved against the fragment stored at
    // construction, not the instance argument.
    instance.sharedViewModel = LessonTranscriptSharedViewModelFactory.provideLessonSharedViewModel(lessonTranscriptModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
