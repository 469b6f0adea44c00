/*
 * Provider for an injector map entry: each get() unwraps the app component and hands it to a fresh
 * ConversationGuideFragmentSubcomponentFactory.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Each get() call builds a new subcomponent factory. The instance is not cached, so callers must
 * not rely on getting the same object twice.
 */
public final class ConversationGuideFactoryProvider implements Provider<Object> {
  /**
   * Set once in the constructor and read by every get().
   */
  public final AppComponentImpl appComponent;

  public ConversationGuideFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ConversationGuideFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
