/*
 * Builds one PriceCommunicationFragmentSubcomponentImpl per fragment, pairing the stored app
 * component with a new PriceCommunicationModule.
 */
package app.di;

import app.di2.PriceCommunicationModule;
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

/**
 * Creates one PriceCommunicationFragment injector per call, each with its own new module.
 */
public final class PriceCommunicationFragmentSubcomponentFactory implements AndroidInjector.Factory {
  /**
   * Shared by every injector this factory builds.
   */
  private final AppComponentImpl appComponentImpl;

  public PriceCommunicationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    // A null passes the cast and then fails requireNonNull with NullPointerException; a wrong type
    // throws ClassCastException.
    PriceCommunicationFragment fragment = (PriceCommunicationFragment) o;
    Objects.requireNonNull(fragment);
    // The module is created here, so no two injectors from this factory share one; the fragment
    // passed in is also the one their view model lookup will use.
    return new PriceCommunicationFragmentSubcomponentImpl(appComponentImpl, new PriceCommunicationModule(), fragment);
  }
}
