/*
 * Injects one LessonIntroDialogFragment with a child fragment injector, an email client and a view
 * model. The constructor stores the app component, a LessonContentModule2 and the fragment, and
 * builds the shared lesson view model factory from eleven app-level providers inside nested
 * blocks. Each inject call casts its argument and fills those fields, resolving the view model
 * through LessonIntroViewModelFactory with the stored module and fragment.
 */
package app.di;

import app.di2.LessonContentModule2;
import app.di2.LessonIntroViewModelFactory;
import app.email.EmailClient;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Per-fragment injector for one LessonIntroDialogFragment, using the same shared lesson view model
 * wiring as the lesson content and flash card bottom sheet injectors.
 */
public final class LessonIntroDialogFragmentSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final LessonIntroDialogFragmentSubcomponent lessonIntroDialogFragmentSubcomponentImpl =
      this;

  /**
   * Module passed in by the builder; it is handed to LessonIntroViewModelFactory on every
   * injection.
   */
  private final LessonContentModule2 lessonIntroModule;

  private final LessonIntroDialogFragment lessonIntroDialogFragment;

  /**
   * Built once in the constructor; each injection passes this same provider instance to the view
   * model lookup.
   */
  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonIntroDialogFragmentSubcomponent(final AppComponentImpl appComponentImpl, LessonContentModule2 lessonIntroModule, final LessonIntroDialogFragment lessonIntroDialogFragment) {
      this.appComponentImpl = appComponentImpl;
    this.lessonIntroModule = lessonIntroModule;
      // The shared lesson provider is created per subcomponent, so this dialog does not reuse the
      // provider instance of another fragment's injector.
      this.lessonIntroDialogFragment = lessonIntroDialogFragment;
    {{    this.lessonSharedViewModelImplProvider= new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));

      }
    }
  }

  /**
   * The parameter shadows the field of the same name only within this method;
   * injectLessonIntroDialogFragment2 names its own parameter instance, so it sees the field.
   */
  @Override
  public void inject(Object lessonIntroDialogFragment) {
    // Throws ClassCastException if the argument is not a LessonIntroDialogFragment.
    injectLessonIntroDialogFragment2((LessonIntroDialogFragment) lessonIntroDialogFragment);
  }

  private LessonIntroDialogFragment injectLessonIntroDialogFragment2(
      LessonIntroDialogFragment instance) {
    // Each injection builds a new activity injector from the app component and stores it as the
    // child fragment injector.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    // The email client provider is queried on every call and its result cast to EmailClient.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is resolved from the module and the fragment captured at construction;
    // passing a different fragment to inject still uses the captured one.
    instance.viewModel = LessonIntroViewModelFactory.provideViewModel(lessonIntroModule, lessonIntroDialogFragment, lessonSharedViewModelImplProvider);
    // Returns the same fragment it received, now with its fields set.
    return instance;
  }
}
