/*
 * Injects an OddOneOutFragment with two view models. initialize builds one exercise view-model
 * provider factory from five app-component providers (crash, user, exercise repository, IO
 * context, retry controller). It also builds a lesson-wide shared view-model provider factory from
 * eleven providers, including audio playback, correct and incorrect solution resource URIs, and
 * audio volume. inject fills the BaseFragment fields, then sets viewModel and sharedViewModel
 * directly from two module provider methods. Each method is given the module, the fragment stored
 * at construction and one of these providers.
 */
package app.di;

import app.di2.OddOneOutAltViewModelFactory;
import app.di2.OddOneOutModule;
import app.di2.OddOneOutViewModelFactory;
import app.exercise.oddoneout.OddOneOutViewModelImpl;
import app.exercise.oddoneout.OddOneOutViewModelImplFactory;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class OddOneOutFragmentSubcomponentImpl implements AndroidInjector<OddOneOutFragment> {
  private final OddOneOutModule oddOneOutModule;

  private final AppComponentImpl appComponentImpl;

  private final OddOneOutFragmentSubcomponentImpl oddOneOutFragmentSubcomponentImpl = this;

  private final OddOneOutFragment arg0;

  private Provider<OddOneOutViewModelImpl> oddOneOutViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public OddOneOutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      OddOneOutModule oddOneOutModuleParam, OddOneOutFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.oddOneOutModule = oddOneOutModuleParam;
    this.arg0 = fragmentParam;
    // Both provider factories in initialize read appComponentImpl, so this call must stay after
    // the assignments above.
    initialize(oddOneOutModuleParam, fragmentParam);

  }

  private void initialize(final OddOneOutModule oddOneOutModuleParam,
      final OddOneOutFragment fragmentParam) {
    this.oddOneOutViewModelImplProvider = new OddOneOutViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // Only providers are captured here, so no audio player or repository is fetched until a view
    // model is actually built.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public void inject(OddOneOutFragment arg0) {
    injectOddOneOutFragment(arg0);
  }

  private OddOneOutFragment injectOddOneOutFragment(OddOneOutFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    BaseFragment_MembersInjector.injectEmailClient(instance, AppComponentImpl.getEmailClientProvider(appComponentImpl).get());

    // OddOneOutAltViewModelFactory supplies the exercise-specific view model from
    // oddOneOutViewModelImplProvider.
    instance.viewModel = OddOneOutAltViewModelFactory.provideViewModel(oddOneOutModule, arg0, oddOneOutViewModelImplProvider);

    // OddOneOutViewModelFactory, despite its name, supplies the shared lesson view model from
    // lessonSharedViewModelImplProvider.
    instance.sharedViewModel = OddOneOutViewModelFactory.provideViewModel(oddOneOutModule, arg0, lessonSharedViewModelImplProvider);

    return instance;
  }
}
