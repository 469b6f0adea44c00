/*
 * Each get call returns a new DragAndDropFragmentSubcomponentFactory built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider5 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider5(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new DragAndDropFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
