package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Each get() call returns a new subcomponent factory.
 */
public final class JalreVikFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public JalreVikFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new JalreVikFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
