/*
 * Every get() call returns a new LessonActivitySubcomponentFactory built on
 * AppComponentImpl.getAppComponentImpl's result, exposed only as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public LessonActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new LessonActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
