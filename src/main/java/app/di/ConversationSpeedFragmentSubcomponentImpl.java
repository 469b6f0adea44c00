/*
 * Mirrors the conversation guide injector with a wider view-model factory: the constructor stores
 * the app component and the fragment, then builds one ConversationSpeedViewModelImplFactory from
 * six app-level providers. inject() casts its argument and sets the child injector, the e-mail
 * client and the view model, in that order. Only the provider is handed to
 * ConversationSpeedViewModelFactory, which decides whether a view model is created or reused.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment;

import app.conversationspeed.ConversationSpeedViewModelImpl;
import app.conversationspeed.ConversationSpeedViewModelImplFactory;
import app.di2.ConversationSpeedViewModelFactory;
import app.email.EmailClient;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for one ConversationSpeedFragment. The view model resolves against the fragment given
 * at construction.
 */
public final class ConversationSpeedFragmentSubcomponentImpl implements AndroidInjector {
  private final ConversationSpeedFragmentSubcomponentImpl conversationSpeedFragmentSubcomponentImpl =
      this;

  private final AppComponentImpl appComponentImpl;

  private final ConversationSpeedFragment conversationSpeedFragment;

  private Provider<ConversationSpeedViewModelImpl> conversationSpeedViewModelImplProvider;

  public ConversationSpeedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ConversationSpeedFragment conversationSpeedFragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.conversationSpeedFragment = conversationSpeedFragmentParam;

    // The provider has to be assigned before inject() reads it.
    initialize(conversationSpeedFragmentParam);
  }

  /**
   * The raw dagger.internal.Provider casts on the settings and text-to-speech providers drop their
   * generic types, which is what makes the unchecked suppression necessary.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ConversationSpeedFragment conversationSpeedFragmentParam) {
    // Wires in text-to-speech, audio playback and resources as well as the common crash reporting
    // and user providers. No view model is built until the provider is asked for one.
    this.conversationSpeedViewModelImplProvider = new ConversationSpeedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl), (dagger.internal.Provider) AppComponentImpl.getTextToSpeechAdapterImplProvider(appComponentImpl), AppComponentImpl.getPrimaryAudioPlayerProvider(appComponentImpl), AppComponentImpl.getResourcesProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // Any argument that is not a ConversationSpeedFragment throws ClassCastException here.
    injectConversationSpeedFragment((ConversationSpeedFragment) instance);
  }

  private ConversationSpeedFragment injectConversationSpeedFragment(
      ConversationSpeedFragment instance) {
    // Each injection builds a new activity injector.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    // Fetched from the provider again on every inject(), like the child injector above.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Uses the stored fragment, so injecting some other instance would still bind this fragment's
    // view model.
    instance.viewModel = ConversationSpeedViewModelFactory.provideConversationSpeedViewModel(conversationSpeedFragment, conversationSpeedViewModelImplProvider);
    return instance;
  }
}
