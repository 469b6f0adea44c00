/*
 * A holder that cannot be instantiated, with one static setter that assigns the view model
 * directly to the fragment's field. That field must therefore stay visible to this package.
 */
package com.belriria.student.feature.billing.family_product_info;

import app.billing.familyproduct.FamilyProductInfoViewModel;

/**
 * Field injection of FamilyProductInfoFragment (the form dagger-compiler generates).
 */
public final class FamilyProductInfoFragment_MembersInjector {
  private FamilyProductInfoFragment_MembersInjector() {
  }

  public static void injectViewModel(FamilyProductInfoFragment instance, FamilyProductInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
