/*
 * Provider whose get call returns a new MicrophonePermissionFragmentSubcomponentBuilder each time,
 * built from the result of AppComponentImpl.getAppComponentImpl.
 */
package app.di;

import javax.inject.Provider;
import di.AppComponentImpl;

public final class ProvidedInstanceFactory1 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProvidedInstanceFactory1(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new MicrophonePermissionFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
