package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.SylaRenFragment;

import app.sylaren.SylaRenViewModelImpl;
import app.sylaren.SylaRenViewModelImplFactory;
import app.di2.SylaRenViewModelFactory;
import app.email.EmailClient;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for one SylaRenFragment. The view model resolves against the fragment given
 * at construction.
 */
public final class SylaRenFragmentSubcomponentImpl implements AndroidInjector {
  private final SylaRenFragmentSubcomponentImpl sylaRenFragmentSubcomponentImpl =
      this;

  private final AppComponentImpl appComponentImpl;

  private final SylaRenFragment sylaRenFragment;

  private Provider<SylaRenViewModelImpl> sylaRenViewModelImplProvider;

  public SylaRenFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      SylaRenFragment sylaRenFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.sylaRenFragment = sylaRenFragmentParam;

    // The provider has to be assigned before inject() reads it.
    initialize(sylaRenFragmentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SylaRenFragment sylaRenFragmentParam) {
    // Wires in text-to-speech, audio playback and resources as well as the common crash reporting
    // and user providers. No view model is built until the provider is asked for one.
    this.sylaRenViewModelImplProvider = new SylaRenViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getTextToSpeechAdapterImplProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getResourcesProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    injectSylaRenFragment((SylaRenFragment) instance);
  }

  private SylaRenFragment injectSylaRenFragment(
      SylaRenFragment instance) {
    // Each injection builds a new activity injector.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Uses the stored fragment, so injecting some other instance would still bind this fragment's
    // view model.
    instance.viewModel = SylaRenViewModelFactory.provideSylaRenViewModel(sylaRenFragment, sylaRenViewModelImplProvider);
    return instance;
  }
}
