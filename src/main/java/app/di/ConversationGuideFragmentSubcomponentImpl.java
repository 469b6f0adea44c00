/*
 * Holds the app component, the fragment it was created for and one view-model provider built in
 * the constructor. inject() casts its argument and fills three fields: a child fragment injector,
 * the e-mail client from the app component, and the view model from
 * ConversationGuideViewModelFactory. The factory creates the subcomponent right before handing it
 * out, so construction always finishes before inject() can run.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment;

import conversationguide.ConversationGuideViewModelImpl;
import app.conversationguide.ConversationGuideViewModelImplFactory;
import app.di2.ConversationGuideViewModelFactory;
import app.email.EmailClient;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector scoped to one ConversationGuideFragment. The fragment is fixed at construction, and the
 * view model is resolved against that fragment, not against the argument to inject().
 */
public final class ConversationGuideFragmentSubcomponentImpl implements AndroidInjector {
  private final ConversationGuideFragmentSubcomponentImpl conversationGuideFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final ConversationGuideFragment conversationGuideFragment;

  /**
   * Not final because initialize() assigns it after the constructor's own field writes; nothing
   * else assigns it.
   */
  private Provider<ConversationGuideViewModelImpl> conversationGuideViewModelImplProvider;

  public ConversationGuideFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ConversationGuideFragment conversationGuideFragment) {
    this.appComponentImpl = appComponentImpl;
    this.conversationGuideFragment = conversationGuideFragment;

    // The provider must be set up before inject() runs. Otherwise the view model lookup would
    // receive a null provider.
    initialize(conversationGuideFragment);
  }

  @SuppressWarnings("unchecked")
  private void initialize(ConversationGuideFragment conversationGuideFragment) {
    // This only wires a factory. No view model exists until the view model helper asks the
    // provider for one.
    this.conversationGuideViewModelImplProvider = new ConversationGuideViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any argument that is not a ConversationGuideFragment.
    injectConversationGuideFragment((ConversationGuideFragment) instance);
  }

  private ConversationGuideFragment injectConversationGuideFragment(ConversationGuideFragment instance) {
    // Every injection builds a new activity injector instead of reusing an earlier one.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    // Read from the app component's provider on every injection, so whether fragments share one
    // client depends on that binding.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The view model is keyed to the fragment given at construction. Injecting a different
    // instance would still bind that first fragment's view model.
    instance.viewModel = ConversationGuideViewModelFactory.provideConversationGuideViewModel(conversationGuideFragment, conversationGuideViewModelImplProvider);
    return instance;
  }
}
