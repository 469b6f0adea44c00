package app.di;

import tm.d_2;

/**
 * Each get() call creates a new injector factory. Repeated calls never return the same instance.
 */
public final class LessonResultSummaryFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public LessonResultSummaryFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new LessonResultSummaryFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
