/*
 * Each get() call constructs a fresh ClassroomActivitySubcomponentFactory around the result of
 * AppComponentImpl.getAppComponentImpl, so callers receive a new factory per request and must cast
 * it.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ClassroomActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public ClassroomActivitySubcomponentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new ClassroomActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
