/*
 * Each get call returns a new PromotionCodeFragmentSubcomponentBuilder built from the component
 * that AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider3 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider3(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new PromotionCodeFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
