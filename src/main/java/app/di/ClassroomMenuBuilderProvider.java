/*
 * Supplies a fresh ClassroomMenuFragmentSubcomponentBuilder on every get call, passing it the
 * component that AppComponentImpl.getAppComponentImpl returns for the held app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ClassroomMenuBuilderProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ClassroomMenuBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ClassroomMenuFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
