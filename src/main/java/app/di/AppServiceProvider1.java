/*
 * Each get call returns a new FillTheGapFragmentSubcomponentFactory built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider1 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider1(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new FillTheGapFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
