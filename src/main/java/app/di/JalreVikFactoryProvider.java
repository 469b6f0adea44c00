package app.di;

import tm.d_2;

/**
 * Each get() call returns a new subcomponent factory.
 */
public final class JalreVikFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public JalreVikFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new JalreVikFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
