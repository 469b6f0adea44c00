/*
 * Each get call builds a new DebugLessonsFragmentInjectorFactory around the component that
 * AppComponentImpl.getAppComponentImpl yields for the stored app component, returned as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class DebugLessonsFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public DebugLessonsFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new DebugLessonsFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
