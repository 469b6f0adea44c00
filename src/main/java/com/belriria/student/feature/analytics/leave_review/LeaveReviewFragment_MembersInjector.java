/*
 * Static setters that write injected dependencies straight into LeaveReviewFragment's fields; the
 * private constructor keeps the class from being instantiated.
 */
package com.belriria.student.feature.analytics.leave_review;

import app.factory.reporting.LeaveReviewViewModel;
import ui.keyboard.KeyboardController;

/**
 * Sets the injected fields of LeaveReviewFragment, as Dagger's generated injector does.
 */
public final class LeaveReviewFragment_MembersInjector {
  private LeaveReviewFragment_MembersInjector() {
  }

  public static void injectViewModel(LeaveReviewFragment instance, LeaveReviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectKeyboardController(LeaveReviewFragment instance,
      KeyboardController keyboardController) {
    // The KeyboardController is stored in the field named keyboardManager.
    instance.keyboardManager = keyboardController;
  }
}
