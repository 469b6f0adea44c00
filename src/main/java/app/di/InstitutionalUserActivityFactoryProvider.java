package app.di;

import tm.d_2;

/**
 * Each get() call creates a fresh activity subcomponent factory that is bound to the app
 * component.
 */
public final class InstitutionalUserActivityFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public InstitutionalUserActivityFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new InstitutionalUserActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
