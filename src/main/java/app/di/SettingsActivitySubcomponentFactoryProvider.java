/*
 * Returns a new SettingsActivitySubcomponentFactory on each get() call, built on
 * AppComponentImpl.getAppComponentImpl's result and typed only as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class SettingsActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public SettingsActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new SettingsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
