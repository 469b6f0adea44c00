/*
 * Each get call returns a new StoryIntroFragmentSubcomponentFactory built from the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored appComponent.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AppServiceProvider4 implements Provider<Object>{

public final AppComponentImpl appComponent;

public AppServiceProvider4(AppComponentImpl appComponent) {
  this.appComponent = appComponent;

}

@Override
public Object get() {
  return new StoryIntroFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
}
}
