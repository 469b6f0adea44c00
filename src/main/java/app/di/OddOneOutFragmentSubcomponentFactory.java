/*
 * Creates one OddOneOutFragmentSubcomponentImpl per fragment, giving each a new OddOneOutModule
 * and the shared app component.
 */
package app.di;

import app.di2.OddOneOutModule;
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class OddOneOutFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public OddOneOutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance throws a NullPointerException here; an instance of the wrong type fails at
    // the cast below.
    Preconditions.checkNotNull(instance);
    return new OddOneOutFragmentSubcomponentImpl(appComponentImpl, new OddOneOutModule(), (OddOneOutFragment) instance);
  }
}
