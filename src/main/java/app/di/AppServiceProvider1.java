package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Provider that returns a new DalsaLix factory on every get call.
 */
public final class AppServiceProvider1 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider1(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new DalsaLixFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
