/*
 * Builds the Dagger AndroidInjector for a BranoLorFragment: each create call pairs the shared
 * AppComponentImpl with a fresh BranoLorModule and the given fragment inside a new
 * BranoLorSubcomponent.
 */
package app.di;

import app.di2.BranoLorModule;
import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates one BranoLorFragment injector per fragment. The module it passes is a FlashCardModule.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class BranoLorFragmentSubcomponentFactory implements AndroidInjector.Factory<BranoLorFragment> {
  private final AppComponentImpl appComponentImpl;

  public BranoLorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<BranoLorFragment> create(BranoLorFragment fragment) {
    // A null fragment stops here with a NullPointerException before any module or subcomponent is
    // built.
    Objects.requireNonNull(fragment);
    return new BranoLorSubcomponent(appComponentImpl, new BranoLorModule(), fragment);
  }
}
