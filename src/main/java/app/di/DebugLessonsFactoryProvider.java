package app.di;

import tm.d_2;

/**
 * Each get() call returns a new injector factory.
 */
public final class DebugLessonsFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public DebugLessonsFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new DebugLessonsFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
