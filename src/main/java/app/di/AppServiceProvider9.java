package app.di;

import tm.d_2;

/**
 * Lazily hands out a fresh DashboardActivitySubcomponentBuilder on every get call, with no
 * caching.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AppServiceProvider9 implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public AppServiceProvider9(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    // Returns a builder rather than a factory, but it is still newly created on each call.
    return new DashboardActivitySubcomponentBuilder(appComponent.appComponentImpl);
  }
}
