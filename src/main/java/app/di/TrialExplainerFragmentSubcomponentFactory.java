/*
 * Creates one TrialExplainerFragmentSubcomponentImpl per fragment, with a new TrialExplainerModule
 * and the shared app component.
 */
package app.di;

import app.di2.TrialExplainerModule;
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class TrialExplainerFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public TrialExplainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance throws a NullPointerException here; a non-TrialExplainerFragment fails at
    // the cast below.
    Preconditions.checkNotNull(instance);
    return new TrialExplainerFragmentSubcomponentImpl(appComponentImpl, new TrialExplainerModule(), (TrialExplainerFragment) instance);
  }
}
