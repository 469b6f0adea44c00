/*
 * Creates an OnboardingActivitySubcomponent for each activity it is given, using only the app
 * component and the activity and no module.
 */
package app.di;

import com.belriria.student.feature.onboarding.OnboardingActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class OnboardingActivitySubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public OnboardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null activity throws a NullPointerException here; a non-OnboardingActivity then fails at
    // the cast.
    Preconditions.checkNotNull(instance);
    return new OnboardingActivitySubcomponent(appComponentImpl, (OnboardingActivity) instance);
  }
}
