/*
 * create() pairs a ConversationSpeedFragment with its own subcomponent. Casting null succeeds in
 * Java, so checkNotNull, which runs first, is what turns a null into a NullPointerException before
 * a subcomponent is built around it.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedFragment;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Builds the injector for one ConversationSpeedFragment. A null argument is rejected before the
 * subcomponent is created.
 */
public final class ConversationSpeedFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public ConversationSpeedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A wrong argument type throws ClassCastException, so the map key must match this fragment
    // class.
    ConversationSpeedFragment fragmentInstance = (ConversationSpeedFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new ConversationSpeedFragmentSubcomponentImpl(appComponentImpl, fragmentInstance);
  }
}
