package app.di;

import tm.d_2;

/**
 * Each get() call creates a new injector factory.
 */
public final class WelcomeFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public WelcomeFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new WelcomeFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
