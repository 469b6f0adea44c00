/*
 * Fills a LessonActivity's fields from app-wide providers. The constructor builds the view model
 * provider once, from eleven app component providers, and inject then sets the email client, view
 * model, date time provider, keyboard controller and animation effects on the activity. The view
 * model comes from LessonViewModelFactory, which receives the activity held since construction
 * together with that provider.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;

import animation.AnimationEffects;
import app.di2.LessonViewModelFactory;
import app.email.EmailClient;
import app.factory.datetime.DateTimeProvider;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import ui.keyboard.KeyboardController;
import di.AppComponentImpl;

public final class LessonActivitySubcomponentImpl implements AndroidInjector {
  private final LessonActivitySubcomponentImpl lessonActivitySubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final LessonActivity lessonActivity;

  /**
   * Set once in initialize and reused by every inject call; it stays null until the constructor
   * reaches initialize.
   */
  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public LessonActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LessonActivity lessonActivity) {
    this.appComponentImpl = appComponentImpl;
    this.lessonActivity = lessonActivity;

    // Has to run before inject, because injectLessonActivity passes this provider on to
    // LessonViewModelFactory.
    initialize(lessonActivity);
  }

  @SuppressWarnings("unchecked")
  private void initialize(LessonActivity lessonActivity) {
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // An argument that is not a LessonActivity fails this cast with ClassCastException.
    injectLessonActivity((LessonActivity) instance);
  }

  private LessonActivity injectLessonActivity(LessonActivity instance) {
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Built from the activity stored at construction, not from the instance argument, so injecting
    // a different activity still ties the view model to the stored one.
    instance.viewModel = LessonViewModelFactory.provideLessonViewModel(lessonActivity, lessonSharedViewModelImplProvider);
    instance.lessonTracker = (DateTimeProvider) AppComponentImpl.getDateTimeProvider(appComponentImpl).get();
    instance.keyboardManager = (KeyboardController) AppComponentImpl.getKeyboardManagerProvider(appComponentImpl).get();
    instance.lessonSettings = (AnimationEffects) AppComponentImpl.getAnimationRunnerProvider(appComponentImpl).get();
    return instance;
  }
}
