/*
 * Each get call returns a new FlashCardsPagerSubcomponentFactory built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider6 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider6(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new FlashCardsPagerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
