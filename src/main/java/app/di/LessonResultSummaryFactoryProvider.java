/*
 * Produces a new LessonResultSummaryFragmentInjectorFactory on each get call, built from the
 * component that AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LessonResultSummaryFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public LessonResultSummaryFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new LessonResultSummaryFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
