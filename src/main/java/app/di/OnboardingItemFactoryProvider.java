package app.di;

import tm.d_2;

/**
 * Each get() call creates a new factory for OnboardingItemFragment injectors.
 */
public final class OnboardingItemFactoryProvider implements d_2<Object> {
  public final AppComponentImpl appComponent;

  public OnboardingItemFactoryProvider(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new OnboardingItemFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponent));
  }
}
