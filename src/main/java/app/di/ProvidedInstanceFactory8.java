/*
 * Provider whose get call returns a new FamilyProductInfoFragmentSubcomponentFactory each time,
 * built from the result of AppComponentImpl.getAppComponentImpl.
 */
package app.di;

import javax.inject.Provider;
import di.AppComponentImpl;

public final class ProvidedInstanceFactory8 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProvidedInstanceFactory8(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new FamilyProductInfoFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
