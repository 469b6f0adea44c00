/*
 * Creates the injector for an OnboardingItemContainerFragment by giving a new
 * OnboardingItemContainerFragmentSubcomponentImpl the held app component, a fresh
 * ImageDescriptorModule and the fragment.
 */
package app.di;

import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment;

import app.di2.ImageDescriptorModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class OnboardingItemContainerFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public OnboardingItemContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null is rejected by checkNotNull, and an argument of any other type fails the cast with
    // ClassCastException.
    OnboardingItemContainerFragment fragmentInstance = (OnboardingItemContainerFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new OnboardingItemContainerFragmentSubcomponentImpl(appComponentImpl, new ImageDescriptorModule(), fragmentInstance);
  }
}
