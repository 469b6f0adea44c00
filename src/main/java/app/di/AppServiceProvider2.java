/*
 * Each get call returns a new ClassroomMenuLeaveFragmentSubcomponentBuilder built from the
 * component that AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider2 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider2(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new ClassroomMenuLeaveFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
