/*
 * Each get() unwraps the app component and wraps it in a fresh
 * DebugHomeFragmentSubcomponentFactory, the entry point of debug home injection.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Each get() call returns a new subcomponent factory.
 */
public final class DebugHomeFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public DebugHomeFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new DebugHomeFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
