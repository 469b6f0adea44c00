package app.di;

import tm.d_2;

/**
 * Each get() call returns a new injector factory. The result is not memoized here.
 */
public final class VeltaRexFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public VeltaRexFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new VeltaRexInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
