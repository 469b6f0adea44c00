/*
 * Each get call returns a new AssignmentsFragmentSubcomponentFactory, built on the component that
 * AppComponentImpl.getAppComponentImpl returns for the held component; nothing is cached between
 * calls.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AssignmentsFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponentImpl;

  public AssignmentsFactoryProvider(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final Object get() {
    return new AssignmentsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
  }
}
