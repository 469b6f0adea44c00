/*
 * Supplies a new UserProgressSummaryFragmentSubcomponentBuilder on each get call, built from the
 * component that AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class UserProgressSummaryBuilderProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public UserProgressSummaryBuilderProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new UserProgressSummaryFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
