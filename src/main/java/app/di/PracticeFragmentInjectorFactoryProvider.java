/*
 * Each get() call yields a new PracticeFragmentInjectorFactory built from
 * AppComponentImpl.getAppComponentImpl's result, typed only as Object for the caller.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class PracticeFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public PracticeFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new PracticeFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
