package app.di;

import tm.d_2;

/**
 * Each get() call returns a new subcomponent builder, not a shared one, for LearnFragment
 * injection.
 */
public final class LearnFragmentBuilderProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public LearnFragmentBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new LearnFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
