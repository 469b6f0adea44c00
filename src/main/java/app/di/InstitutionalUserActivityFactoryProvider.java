/*
 * Hands out a new InstitutionalUserActivitySubcomponentFactory per get call, built on the
 * component that AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class InstitutionalUserActivityFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public InstitutionalUserActivityFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new InstitutionalUserActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
