/*
 * Injects a SingleChoiceFragment with an email client, its exercise view model and a shared lesson
 * view model. initialize chains providers: the fragment is wrapped as a provider, and an
 * audio-player view-model factory feeds a module-backed audio controller provider. That controller
 * provider in turn feeds the single-choice view-model factory. inject then resolves both view
 * models against the stored module and fragment.
 */
package app.di;

import app.audio.slowplayback.AudioPlayerController;
import app.audio.slowplayback.AudioPlayerViewModelFactory;
import app.audio.slowplayback.AudioPlayerViewModelImpl;
import app.di2.SingleChoiceViewModelFactory2;
import app.di2.SingleChoiceModule;
import app.di2.SingleChoiceViewModelProvider;
import app.di2.SingleChoiceViewModelFactory;
import app.email.EmailClient;
import app.lesson2.LessonSharedViewModelImpl;
import app.lesson2.LessonSharedViewModelProvider;
import app.singlechoice.SingleChoiceViewModelImpl;
import app.singlechoice.SingleChoiceViewModelImplFactory;
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class SingleChoiceFragmentSubcomponentImpl implements AndroidInjector {
  private final SingleChoiceFragmentSubcomponentImpl singleChoiceFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final SingleChoiceModule singleChoiceModule;

  private final SingleChoiceFragment fragment;

  /**
   * Wraps the construction-time fragment so that the module's audio controller factory can take it
   * as a provider.
   */
  private Provider<SingleChoiceFragment> fragmentProvider;

  private Provider<AudioPlayerViewModelImpl> audioPlayerViewModelImplProvider;

  /**
   * Typed to AudioPlayerController but assigned through a raw Provider cast, so the compiler does
   * not check its generic type.
   */
  private Provider<AudioPlayerController> provideAudioPlayerViewModelProvider;

  private Provider<SingleChoiceViewModelImpl> singleChoiceViewModelImplProvider;

  private Provider<LessonSharedViewModelImpl> lessonSharedViewModelImplProvider;

  public SingleChoiceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      SingleChoiceModule singleChoiceModuleParam, SingleChoiceFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.singleChoiceModule = singleChoiceModuleParam;
    this.fragment = fragmentParam;
    initialize(singleChoiceModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SingleChoiceModule singleChoiceModuleParam,
      final SingleChoiceFragment fragmentParam) {
    // Dagger's InstanceFactory.create rejects null, so a null fragment fails here, at
    // construction.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.audioPlayerViewModelImplProvider = new AudioPlayerViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl));
    // The cast back to AudioPlayerViewModelFactory holds only because the previous line assigned
    // that type. This line must run after that one and after fragmentProvider is set, or null
    // providers are passed.
    this.provideAudioPlayerViewModelProvider = (Provider) new SingleChoiceViewModelFactory(singleChoiceModuleParam, fragmentProvider, (AudioPlayerViewModelFactory) audioPlayerViewModelImplProvider);
    // Must follow the previous line because it takes provideAudioPlayerViewModelProvider; built
    // earlier, it would get null. Besides the exercise repository, it takes the IO context and
    // retry-controller providers.
    this.singleChoiceViewModelImplProvider = new SingleChoiceViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getExerciseRepositoryProvider(appComponentImpl), AppComponentImpl.getIoContextProvider(appComponentImpl), provideAudioPlayerViewModelProvider, AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    // Uses the same eleven providers in the same order as the lesson transcript subcomponent, and
    // this subcomponent gets its own shared-lesson factory instance.
    this.lessonSharedViewModelImplProvider = new LessonSharedViewModelProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), AppComponentImpl.getCorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getIncorrectSolutionResourceUriProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getAudioVolumeProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectSingleChoiceFragment((SingleChoiceFragment) o);
  }

  private SingleChoiceFragment injectSingleChoiceFragment(SingleChoiceFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Both view models use the fragment stored at construction rather than instance, so inject
    // should receive that same fragment.
    instance.viewModel = SingleChoiceViewModelFactory2.createViewModel(singleChoiceModule, fragment, singleChoiceViewModelImplProvider);
    instance.sharedViewModel = SingleChoiceViewModelProvider.createViewModel(singleChoiceModule, fragment, lessonSharedViewModelImplProvider);
    return instance;
  }
}
