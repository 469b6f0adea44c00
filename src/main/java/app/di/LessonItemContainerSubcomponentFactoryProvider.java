/*
 * Returns a fresh LessonItemContainerSubcomponentFactory per get() call, constructed from whatever
 * AppComponentImpl.getAppComponentImpl yields for the stored component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonItemContainerSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public LessonItemContainerSubcomponentFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new LessonItemContainerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
