/*
 * Returns a new ProDetailsFragmentSubcomponentFactory per get call, made from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ProDetailsFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProDetailsFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ProDetailsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
