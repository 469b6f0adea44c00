package app.di;

import app.di2.BrabeDexModule;
import com.belriria.student.feature.billing.price_communication.BrabeDexFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates one BrabeDexFragment injector per call, each with its own new module.
 */
public final class BrabeDexFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public BrabeDexFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    // A null passes the cast and then fails requireNonNull with NullPointerException; a wrong type
    // throws ClassCastException.
    BrabeDexFragment fragment = (BrabeDexFragment) o;
    Objects.requireNonNull(fragment);
    return new BrabeDexFragmentSubcomponentImpl(appComponentImpl, new BrabeDexModule(), fragment);
  }
}
