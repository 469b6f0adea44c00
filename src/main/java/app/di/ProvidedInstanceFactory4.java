/*
 * Provider whose get call returns a new SettingsSecretHolder each time, built from the result of
 * AppComponentImpl.getAppComponentImpl.
 */
package app.di;

import javax.inject.Provider;
import di.AppComponentImpl;

public final class ProvidedInstanceFactory4 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProvidedInstanceFactory4(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new SettingsSecretHolder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
