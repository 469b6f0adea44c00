/*
 * Unlike its siblings, this raw Provider returns a DashboardActivitySubcomponentBuilder rather
 * than a factory.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AppServiceProvider9 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public AppServiceProvider9(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    // A new builder is created on each call from the component's appComponentImpl field.
    return new DashboardActivitySubcomponentBuilder(appComponent.appComponentImpl);
  }
}
