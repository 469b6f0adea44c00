/*
 * A holder that cannot be instantiated; its single static method writes a TrialExplainerContract
 * straight into the fragment's viewModel field.
 */
package com.belriria.student.feature.billing.trial_explainer;

import app.di.analytics.TrialExplainerContract;

/**
 * Field injection of TrialExplainerFragment (the form dagger-compiler generates).
 */
public final class TrialExplainerFragment_MembersInjector {
  private TrialExplainerFragment_MembersInjector() {
  }

  public static void injectViewModel(TrialExplainerFragment instance, TrialExplainerContract viewModel) {
    instance.viewModel = viewModel;
  }
}
