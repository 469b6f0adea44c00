/*
 * Returns a new LearnFragmentSubcomponentBuilder for each get call, constructed from what
 * AppComponentImpl.getAppComponentImpl returns for the held app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class LearnFragmentBuilderProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public LearnFragmentBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new LearnFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
