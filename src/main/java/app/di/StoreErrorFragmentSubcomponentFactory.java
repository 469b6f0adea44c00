/*
 * Creates the StoreErrorFragment subcomponent from an Object argument: it casts the argument,
 * refuses null and pairs it with the held component and a StoreErrorModule made on each call.
 */
package app.di;

import app.di2.StoreErrorModule;
import com.belriria.student.feature.billing.store_error.StoreErrorFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class StoreErrorFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public StoreErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    // Any other type throws ClassCastException here; null gets through the cast and is stopped by
    // the check below.
    StoreErrorFragment fragment = (StoreErrorFragment) o;
    Objects.requireNonNull(fragment);
    return new StoreErrorFragmentSubcomponentImpl(appComponentImpl, new StoreErrorModule(), fragment);
  }
}
