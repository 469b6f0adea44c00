/*
 * Turns the object handed over by the Android injection framework into a
 * FillTheGapFragmentSubcomponentImpl bound to the shared app component, pairing it with a fresh
 * module on every call.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment;

import app.di2.FillTheGapModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Builds one fragment injector. Each call gets a new FillTheGapModule, so module state is never
 * shared between fragments.
 */
public final class FillTheGapFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public FillTheGapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null fails in checkNotNull before the cast. A wrong type fails with ClassCastException.
    FillTheGapFragment fragmentInstance = (FillTheGapFragment) dagger.internal.Preconditions.checkNotNull(instance);
    // The app component is passed through unchanged, so every injector built here draws its
    // app-level providers from the same instance.
    return new FillTheGapFragmentSubcomponentImpl(appComponentImpl, new FillTheGapModule(), fragmentInstance);
  }
}
