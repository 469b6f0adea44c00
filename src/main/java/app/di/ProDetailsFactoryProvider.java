package app.di;

import tm.d_2;

/**
 * Each get() call creates a new subcomponent factory that is bound to the same app component.
 */
public final class ProDetailsFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public ProDetailsFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ProDetailsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
