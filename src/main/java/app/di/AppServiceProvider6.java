package app.di;

import tm.d_2;

/**
 * Provider that returns a new FlashCardsPager factory on every get call.
 */
public final class AppServiceProvider6 implements d_2<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider6(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new FlashCardsPagerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
