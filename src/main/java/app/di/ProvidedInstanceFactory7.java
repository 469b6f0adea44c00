/*
 * Provider whose get call returns a new LessonMenuFragmentInjectorFactory each time, built from
 * the result of AppComponentImpl.getAppComponentImpl.
 */
package app.di;

import javax.inject.Provider;
import di.AppComponentImpl;

public final class ProvidedInstanceFactory7 implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ProvidedInstanceFactory7(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new LessonMenuFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
