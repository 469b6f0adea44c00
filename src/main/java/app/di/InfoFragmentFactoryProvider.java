package app.di;

import tm.d_2;

/**
 * Each get() call returns a new injector factory. The caller decides how long it keeps that
 * factory.
 */
public final class InfoFragmentFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public InfoFragmentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new InfoFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
