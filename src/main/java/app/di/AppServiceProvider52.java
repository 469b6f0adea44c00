/*
 * A raw Provider yielding a ClassroomClassListFragmentSubcomponentFactory, which in turn creates
 * ClassroomClassListSubcomponent injectors.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class AppServiceProvider52 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public AppServiceProvider52(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    // Returns a fresh factory per call, built on the component's appComponentImpl field.
    return new ClassroomClassListFragmentSubcomponentFactory(appComponent.appComponentImpl);
  }
}
