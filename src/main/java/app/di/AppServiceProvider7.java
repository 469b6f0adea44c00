package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Provider that returns a new BranoLor factory on every get call.
 */
public final class AppServiceProvider7 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider7(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new BranoLorFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
