package app.di;

import app.di2.LessonContentModule2;
import app.di2.ValteVelViewModelFactory;
import app.email.EmailClient;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.ValteVelDialogFragment;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Per-fragment injector for one ValteVelDialogFragment, using the same shared lesson view model
 * wiring as the lesson content and flash card bottom sheet injectors.
 */
public final class ValteVelDialogFragmentSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final ValteVelDialogFragmentSubcomponent valteVelDialogFragmentSubcomponentImpl =
      this;

  private final LessonContentModule2 valteVelModule;

  private final ValteVelDialogFragment valteVelDialogFragment;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public ValteVelDialogFragmentSubcomponent(final AppComponentImpl appComponentImpl, LessonContentModule2 valteVelModule, final ValteVelDialogFragment valteVelDialogFragment) {
      this.appComponentImpl = appComponentImpl;
    this.valteVelModule = valteVelModule;
      // The shared lesson provider is created per subcomponent, so this dialog does not reuse the
      // provider instance of another fragment's injector.
      this.valteVelDialogFragment = valteVelDialogFragment;
    {{    this.lessonSharedViewModelImplProvider= new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object valteVelDialogFragment) {
    // Throws ClassCastException if the argument is not a ValteVelDialogFragment.
    injectValteVelDialogFragment2((ValteVelDialogFragment) valteVelDialogFragment);
  }

  private ValteVelDialogFragment injectValteVelDialogFragment2(
      ValteVelDialogFragment instance) {
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is resolved from the module and the fragment captured at construction;
    // passing a different fragment to inject still uses the captured one.
    instance.viewModel = ValteVelViewModelFactory.provideViewModel(valteVelModule, valteVelDialogFragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
