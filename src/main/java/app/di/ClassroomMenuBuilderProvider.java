package app.di;

import tm.d_2;

/**
 * Each get() call returns a new subcomponent builder.
 */
public final class ClassroomMenuBuilderProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public ClassroomMenuBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new ClassroomMenuFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
