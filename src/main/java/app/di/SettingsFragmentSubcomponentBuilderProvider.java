/*
 * Each get() call makes a fresh SettingsFragmentSubcomponentBuilder from the result of
 * AppComponentImpl.getAppComponentImpl, handed back as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class SettingsFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public SettingsFragmentSubcomponentBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new SettingsFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
