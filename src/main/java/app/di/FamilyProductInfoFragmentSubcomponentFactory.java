/*
 * Creates one FamilyProductInfoFragmentSubcomponentImpl per fragment, giving each a new
 * FamilyProductInfoModule together with the shared app component.
 */
package app.di;

import app.di2.FamilyProductInfoModule;
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class FamilyProductInfoFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public FamilyProductInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null argument stops here with a NullPointerException; a non-FamilyProductInfoFragment then
    // fails at the cast.
    Preconditions.checkNotNull(instance);
    return new FamilyProductInfoFragmentSubcomponentImpl(appComponentImpl, new FamilyProductInfoModule(), (FamilyProductInfoFragment) instance);
  }
}
