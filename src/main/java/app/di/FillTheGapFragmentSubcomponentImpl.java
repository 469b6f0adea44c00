/*
 * Wires and performs member injection for one FillTheGapFragment. The constructor stores the app
 * component, module and fragment, then initialize builds a chain of providers: the YouTube and
 * audio player view model factories feed two player-controller providers, which in turn feed the
 * fill-the-gap view model factory, while the shared lesson view model factory stands apart. Each
 * inject call casts its argument and fills the fragment's android injector, email client, two view
 * models, YouTube binding and context provider from those providers and from app-level ones.
 * Providers are created once per subcomponent, so repeated inject calls reuse them.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.audio.slowplayback.LessonContentViewModelProvider;
import app.di2.FillTheGapActivityViewModelProvider;
import app.di2.FillTheGapFragmentViewModelProvider;
import app.di2.FillTheGapModule;
import app.di2.FillTheGapViewModelFactory;
import app.di2.FillTheGapViewModelFactory2;
import app.email.EmailClient;
import app.exercise.subscriptions.YouTubePlayerBinding;
import app.fillthegap.FillTheGapContextProvider;
import app.fillthegap.FillTheGapViewModelImpl;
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
 * Injector for one FillTheGapFragment. The fragment and the module are fixed at construction and
 * are reused by every provider below.
 */
public final class FillTheGapFragmentSubcomponentImpl implements AndroidInjector {
  private final FillTheGapFragmentSubcomponentImpl fillTheGapFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final FillTheGapModule fillTheGapModule;

  private final FillTheGapFragment fillTheGapFragment;

  /**
   * Factory for the YouTube player view model implementation; in this class it is read only by the
   * controller provider, which receives it cast back to PlayerViewModelImplFactory.
   */
  private Provider<PlayerViewModel> youTubeViewModelImplProvider;

  /**
   * Player controller provider built from the module, the fragment provider and the YouTube
   * factory; in this class its only reader is the fill-the-gap view model factory.
   */
  private Provider<PlayerController> provideYouTubePlayerViewModelProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

  /**
   * Supplies the provider that FillTheGapFragmentViewModelProvider receives during injection; it
   * is assigned once in initialize and not reassigned afterwards.
   */
  private Provider<FillTheGapViewModelImpl> fillTheGapViewModelImplProvider;

  /**
   * Passed to FillTheGapActivityViewModelProvider together with the module and fragment; unlike
   * the other providers here it is built only from app-level providers, not from any provider
   * created in this class.
   */
  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  /**
   * Holds the constructor fragment as a fixed-instance provider; both controller factories receive
   * this same provider object.
   */
  private Provider<FillTheGapFragment> fillTheGapFragmentProvider;

  public FillTheGapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      FillTheGapModule fillTheGapModuleParam, FillTheGapFragment fillTheGapFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.fillTheGapModule = fillTheGapModuleParam;
    this.fillTheGapFragment = fillTheGapFragmentParam;

    // Must follow the field assignments, because initialize reads appComponentImpl from the field
    // rather than from a parameter; run earlier, it would pass null to every accessor.
    initialize(fillTheGapModuleParam, fillTheGapFragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FillTheGapModule fillTheGapModuleParam,
      final FillTheGapFragment fillTheGapFragmentParam) {
    // Wraps the already-existing fragment as a provider, so the player view model factories can
    // resolve their owner through it.
    this.fillTheGapFragmentProvider = InstanceFactory.create(fillTheGapFragmentParam);
    // Both player factories below take their Impl provider as its concrete factory type. If this
    // field were assigned a different Provider implementation, the cast would fail.
    this.youTubeViewModelImplProvider = new PlayerViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
    // This must be assigned before fillTheGapViewModelImplProvider, which captures this provider.
    // Reordering would capture null.
    this.provideYouTubePlayerViewModelProvider = (Provider) new FillTheGapViewModelFactory2(fillTheGapModuleParam, fillTheGapFragmentProvider, (PlayerViewModelImplFactory) youTubeViewModelImplProvider);
    // Audio view model factory built from the crash reporting, user repository and primary audio
    // player providers; it is stored through a raw cast and cast back to
    // LessonContentViewModelProvider in the next assignment, so it must stay that concrete type.
    this.audioPlayerViewModelImplProvider = (Provider) new LessonContentViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
    // This also has to come before the fill-the-gap view model factory, which takes it as an
    // argument.
    this.provideAudioPlayerViewModelProvider = (Provider) new FillTheGapViewModelFactory(fillTheGapModuleParam, fillTheGapFragmentProvider, (LessonContentViewModelProvider) audioPlayerViewModelImplProvider);
    // Depends on the two player-controller providers above. Their assignments must stay earlier in
    // this method.
    this.fillTheGapViewModelImplProvider = (Provider) new app.fillthegap.FillTheGapViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getFillTheGapModelFactoryImplProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), provideYouTubePlayerViewModelProvider, provideAudioPlayerViewModelProvider, AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // This is a new factory instance separate from the LessonActivity one. Whether both screens
    // see one shared model depends on the view model provider helper.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // Any argument that is not a FillTheGapFragment throws ClassCastException; a null passes the
    // cast and is handed on unchanged.
    injectFillTheGapFragment((FillTheGapFragment) instance);
  }

  private FillTheGapFragment injectFillTheGapFragment(FillTheGapFragment instance) {
    // Each injection builds a new activity injector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    // The email client provider is queried on every injection; whether that yields one shared
    // instance depends on the app component's provider.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Both view models are resolved against the construction-time fragment and module, not against
    // the instance being injected.
    instance.viewModel = FillTheGapFragmentViewModelProvider.provideViewModel(fillTheGapModule, fillTheGapFragment, fillTheGapViewModelImplProvider);
    instance.sharedViewModel = FillTheGapActivityViewModelProvider.provideViewModel(fillTheGapModule, fillTheGapFragment, lessonSharedViewModelImplProvider);
    // Each injection creates a new binding, so it is never shared between fragment instances.
    instance.youTubeBinding = new YouTubePlayerBinding();
    // The context is looked up from the app component at injection time, not cached by this
    // subcomponent.
    instance.fillTheGapContextProvider = (FillTheGapContextProvider) AppComponentImpl.getFillTheGapContextProvider(appComponentImpl).get();
    // Returns the same object it was given, with all injected fields now set.
    return instance;
  }
}
