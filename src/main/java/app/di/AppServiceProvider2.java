package app.di;

import tm.d_2;

/**
 * Provider that returns a new ClassroomMenuLeave builder on every get call.
 */
public final class AppServiceProvider2 implements d_2<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider2(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new ClassroomMenuLeaveFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
