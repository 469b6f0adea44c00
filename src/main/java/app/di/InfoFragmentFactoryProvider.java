/*
 * Every get call returns a new InfoFragmentSubcomponentFactory, built from the component that
 * AppComponentImpl.getAppComponentImpl gives back for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class InfoFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public InfoFragmentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new InfoFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
