/*
 * Each get call yields a new OnboardingItemFragmentSubcomponentFactory wrapping the component that
 * AppComponentImpl.getAppComponentImpl returns for the held app component, typed as Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

public final class OnboardingItemFactoryProvider implements Provider<Object> {
  public final AppComponentImpl appComponent;

  public OnboardingItemFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new OnboardingItemFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
