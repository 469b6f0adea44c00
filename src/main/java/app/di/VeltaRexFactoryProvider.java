package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Each get() call returns a new injector factory. The result is not memoized here.
 */
public final class VeltaRexFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public VeltaRexFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new VeltaRexInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
