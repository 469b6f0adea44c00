package app.di;

import tm.d_2;

/**
 * Each get() call builds a new subcomponent factory. The instance is not cached, so callers must
 * not rely on getting the same object twice.
 */
public final class SoltaTixFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public SoltaTixFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new SoltaTixFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
