/*
 * Builds the injector for an OnboardingItemFragment by passing the held app component, a new
 * SpareModule and the fragment to OnboardingItemSubcomponent.
 */
package app.di;

import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment;

import app.di2.SpareModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class OnboardingItemFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public OnboardingItemFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // checkNotNull rejects null first, and an argument of another type then fails the cast.
    OnboardingItemFragment fragmentInstance = (OnboardingItemFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new OnboardingItemSubcomponent(appComponentImpl, new SpareModule(), fragmentInstance);
  }
}
