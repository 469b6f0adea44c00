/*
 * On each get call, constructs a new InstitutionalLoginFragmentSubcomponentFactory from the
 * component AppComponentImpl.getAppComponentImpl returns for the held app component, typed as
 * Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class InstitutionalLoginFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public InstitutionalLoginFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new InstitutionalLoginFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
