package app.di;

import tm.d_2;

/**
 * Provider that returns a new DalsaLix factory on every get call.
 */
public final class AppServiceProvider1 implements d_2<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider1(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new DalsaLixFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
