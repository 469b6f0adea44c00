/*
 * Second step of the fragment injection chain: the provider makes this factory, create() checks
 * and casts the fragment, and the returned subcomponent performs the injection. The factory holds
 * only the app component, so one instance can serve many fragments, each of which gets its own
 * subcomponent.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideFragment;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Builds the injector for one ConversationGuideFragment. A null argument fails fast in
 * checkNotNull instead of failing later during injection.
 */
public final class ConversationGuideFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public ConversationGuideFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // The cast throws ClassCastException if the map entry hands over another type. That means this
    // factory's key must match ConversationGuideFragment exactly.
    ConversationGuideFragment fragmentInstance = (ConversationGuideFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new ConversationGuideFragmentSubcomponentImpl(appComponentImpl, fragmentInstance);
  }
}
