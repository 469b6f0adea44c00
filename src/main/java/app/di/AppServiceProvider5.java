package app.di;

import tm.d_2;

/**
 * Provider that returns a new DragAndDrop factory on every get call.
 */
public final class AppServiceProvider5 implements d_2<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider5(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new DragAndDropFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
