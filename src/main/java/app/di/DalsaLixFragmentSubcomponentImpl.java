package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.DalsaLixFragment;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.LessonContentViewModelProvider;
import app.di2.DalsaLixActivityViewModelProvider;
import app.di2.DalsaLixFragmentViewModelProvider;
import app.di2.DalsaLixModule;
import app.di2.DalsaLixViewModelFactory;
import app.di2.DalsaLixViewModelFactory2;
import app.email.EmailClient;
import app.exercise.subscriptions.YouTubePlayerBinding;
import app.dalsalix.DalsaLixContextProvider;
import app.dalsalix.DalsaLixViewModelImpl;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import youtube.player2.PlayerController;
import youtube.player2.PlayerViewModel;
import youtube.player2.PlayerViewModelImplFactory;
import di.AppComponentImpl;

/**
 * Injector for one DalsaLixFragment. The fragment and the module are fixed at construction and
 * are reused by every provider below.
 */
public final class DalsaLixFragmentSubcomponentImpl implements AndroidInjector {
  private final DalsaLixFragmentSubcomponentImpl dalsaLixFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final DalsaLixModule dalsaLixModule;

  private final DalsaLixFragment dalsaLixFragment;

  private Provider<PlayerViewModel> youTubeViewModelImplProvider;

  private Provider<PlayerController> provideYouTubePlayerViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

  private Provider<DalsaLixViewModelImpl> dalsaLixViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  private Provider<DalsaLixFragment> dalsaLixFragmentProvider;

  public DalsaLixFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      DalsaLixModule dalsaLixModuleParam, DalsaLixFragment dalsaLixFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.dalsaLixModule = dalsaLixModuleParam;
    this.dalsaLixFragment = dalsaLixFragmentParam;

    initialize(dalsaLixModuleParam, dalsaLixFragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DalsaLixModule dalsaLixModuleParam,
      final DalsaLixFragment dalsaLixFragmentParam) {
    // Wraps the already-existing fragment as a provider, so the player view model factories can
    // resolve their owner through it.
    this.dalsaLixFragmentProvider = InstanceFactory.create(dalsaLixFragmentParam);
    // Both player factories below take their Impl provider as its concrete factory type. If this
    // field were assigned a different Provider implementation, the cast would fail.
    this.youTubeViewModelImplProvider = new PlayerViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    // This must be assigned before dalsaLixViewModelImplProvider, which captures this provider.
    // Reordering would capture null.
    this.provideYouTubePlayerViewModelProvider = (Provider) new DalsaLixViewModelFactory2(dalsaLixModuleParam, dalsaLixFragmentProvider, (PlayerViewModelImplFactory) youTubeViewModelImplProvider);
    this.audioPlayerViewModelImplProvider = (Provider) new LessonContentViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
    // This also has to come before the fill-the-gap view model factory, which takes it as an
    // argument.
    this.provideAudioPlayerViewModelProvider = (Provider) new DalsaLixViewModelFactory(dalsaLixModuleParam, dalsaLixFragmentProvider, (LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
    // Depends on the two player-controller providers above. Their assignments must stay earlier in
    // this method.
    this.dalsaLixViewModelImplProvider = (Provider) new app.dalsalix.DalsaLixViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getDalsaLixModelFactoryImplProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, provideAudioPlayerViewModelProvider, AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // This is a new factory instance separate from the LessonActivity one. Whether both screens
    // see one shared model depends on the view model provider helper.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    injectDalsaLixFragment((DalsaLixFragment) instance);
  }

  private DalsaLixFragment injectDalsaLixFragment(DalsaLixFragment instance) {
    // Each injection builds a new activity injector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Both view models are resolved against the construction-time fragment and module, not against
    // the instance being injected.
    instance.viewModel = DalsaLixFragmentViewModelProvider.provideViewModel(dalsaLixModule, dalsaLixFragment, dalsaLixViewModelImplProvider);
    instance.sharedViewModel = DalsaLixActivityViewModelProvider.provideViewModel(dalsaLixModule, dalsaLixFragment, lessonSharedViewModelImplProvider);
    // Each injection creates a new binding, so it is never shared between fragment instances.
    instance.youTubeBinding = new YouTubePlayerBinding();
    // The context is looked up from the app component at injection time, not cached by this
    // subcomponent.
    instance.dalsaLixContextProvider = (DalsaLixContextProvider) AppComponentImpl.getDalsaLixContextProvider(appComponentImpl).get();
    return instance;
  }
}
