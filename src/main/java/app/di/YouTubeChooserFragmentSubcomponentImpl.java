/*
 * Injects a YouTubeChooserFragment with an exercise view model, a shared lesson view model and an
 * exercise tracker. initialize chains providers: the fragment is wrapped as a provider and a
 * PlayerViewModelFactory is built. Both feed YouTubeChooserViewModelFactory2 to yield a
 * PlayerController provider, which in turn feeds ExercisePlayerViewModelFactory. A separate
 * LessonSharedViewModelFactory takes eleven application providers. Application-level providers are
 * read through static AppComponentImpl getters.
 */
package app.di;

import app.di2.DebugHomeModule;
import app.di2.YouTubeChooserLessonViewModelFactory;
import app.di2.YouTubeChooserViewModelFactory;
import app.di2.YouTubeChooserViewModelFactory2;
import app.exercise.subscriptions.YouTubePlayerBinding;
import app.factory.exercise.ExercisePlayerViewModelFactory;
import app.factory.exercise.YouTubeChooserViewModelImpl;
import app.lesson2.LessonSharedViewModelFactory;
import app.lesson2.LessonSharedViewModelImpl;
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import youtube.player2.PlayerController;
import youtube.player2.PlayerViewModel;
import youtube.player2.PlayerViewModelFactory;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class YouTubeChooserFragmentSubcomponentImpl implements AndroidInjector<YouTubeChooserFragment> {
  // The module object is a DebugHomeModule; it goes to YouTubeChooserViewModelFactory2 in
  // initialize and to both view-model helpers in inject.
  private final DebugHomeModule youTubeChooserModule;

  private final YouTubeChooserFragment youTubeChooserFragment;

  private final AppComponentImpl appComponentImpl;

  private final YouTubeChooserFragmentSubcomponentImpl youTubeChooserFragmentSubcomponentImpl;

  // Lets the fragment captured at construction be passed where a Provider is expected; it yields
  // that same fragment.
  private Provider<YouTubeChooserFragment> youTubeChooserFragmentProvider;

  // Declared as a Provider of PlayerViewModel but filled with a PlayerViewModelFactory; the next
  // step casts it back to that class, which holds because initialize assigns it just before.
  private Provider<PlayerViewModel> youTubeViewModelImplProvider;

  private Provider<PlayerController> provideYouTubePlayerViewModelProvider;

  private Provider<YouTubeChooserViewModelImpl> youTubeChooserViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public YouTubeChooserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      DebugHomeModule youTubeChooserModuleParam,
      YouTubeChooserFragment youTubeChooserFragmentParam) {
    this.youTubeChooserFragmentSubcomponentImpl = this;
    this.appComponentImpl = appComponentImpl;
    this.youTubeChooserModule = youTubeChooserModuleParam;
    this.youTubeChooserFragment = youTubeChooserFragmentParam;
    initialize(youTubeChooserModuleParam, youTubeChooserFragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final DebugHomeModule youTubeChooserModuleParam,
      final YouTubeChooserFragment youTubeChooserFragmentParam) {
    this.youTubeChooserFragmentProvider = InstanceFactory.create(youTubeChooserFragmentParam);
    this.youTubeViewModelImplProvider = new PlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    // Must come after the two assignments above, since it reads both providers; the raw Provider
    // cast makes the factory assignable to the PlayerController-typed field.
    this.provideYouTubePlayerViewModelProvider = (Provider) new YouTubeChooserViewModelFactory2(youTubeChooserModuleParam, youTubeChooserFragmentProvider, (PlayerViewModelFactory) youTubeViewModelImplProvider);
    // Depends on provideYouTubePlayerViewModelProvider, so it has to follow the line above; its
    // other five inputs come from the application component.
    this.youTubeChooserViewModelImplProvider = new ExercisePlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // Reads no other field of this subcomponent and needs no fragment or module, so it is
    // independent of the player chain.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public void inject(YouTubeChooserFragment youTubeChooserFragment) {
    injectYouTubeChooserFragment(youTubeChooserFragment);
  }

  private YouTubeChooserFragment injectYouTubeChooserFragment(YouTubeChooserFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // viewModel is built from the exercise provider chain and sharedViewModel from the lesson
    // provider; both use the stored module and fragment, not the instance argument.
    instance.viewModel = YouTubeChooserLessonViewModelFactory.provideYouTubeChooserLessonViewModel(youTubeChooserModule, youTubeChooserFragment, youTubeChooserViewModelImplProvider);
    instance.sharedViewModel = YouTubeChooserViewModelFactory.provideYouTubeChooserViewModel(youTubeChooserModule, youTubeChooserFragment, lessonSharedViewModelImplProvider);
    // Each injection installs a newly constructed YouTubePlayerBinding as the exercise tracker,
    // independent of any provider.
    instance.setExerciseTracker(new YouTubePlayerBinding());
    return instance;
  }
}
