/*
 * Casts the Object handed to create to a DiscountSuccessFragment, refuses null with
 * NullPointerException, and returns a new DiscountSuccessFragmentSubcomponentImpl over the held
 * component.
 */
package app.di;

import app.di2.DiscountSuccessModule;
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class DiscountSuccessFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public DiscountSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    DiscountSuccessFragment fragment = (DiscountSuccessFragment) o;
    Objects.requireNonNull(fragment);
    // A fresh DiscountSuccessModule is made on each call, so no module state carries over from one
    // fragment's subcomponent to the next.
    return new DiscountSuccessFragmentSubcomponentImpl(appComponentImpl, new DiscountSuccessModule(), fragment);
  }
}
