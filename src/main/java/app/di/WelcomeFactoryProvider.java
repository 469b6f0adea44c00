/*
 * Each get call returns a new WelcomeFragmentInjectorFactory built from what
 * AppComponentImpl.getAppComponentImpl returns for the held app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class WelcomeFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public WelcomeFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new WelcomeFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
