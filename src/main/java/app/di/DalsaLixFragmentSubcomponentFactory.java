package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.DalsaLixFragment;

import app.di2.DalsaLixModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

/**
 * Builds one fragment injector. Each call gets a new DalsaLixModule, so module state is never
 * shared between fragments.
 */
public final class DalsaLixFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public DalsaLixFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null fails in checkNotNull before the cast. A wrong type fails with ClassCastException.
    DalsaLixFragment fragmentInstance = (DalsaLixFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new DalsaLixFragmentSubcomponentImpl(appComponentImpl, new DalsaLixModule(), fragmentInstance);
  }
}
