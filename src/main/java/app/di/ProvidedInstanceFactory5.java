/*
 * Provider whose get call returns a new PriceCommunicationFragmentSubcomponentFactory each time,
 * built from the result of AppComponentImpl.getAppComponentImpl.
 */
package app.di;

import javax.inject.Provider;
import di.AppComponentImpl;

public final class ProvidedInstanceFactory5 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProvidedInstanceFactory5(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new PriceCommunicationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
