package app.di;

import tm.d_2;

/**
 * Provider that returns a new PromotionCode builder on every get call.
 */
public final class AppServiceProvider3 implements d_2<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider3(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new PromotionCodeFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
