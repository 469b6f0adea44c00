/*
 * Creates the injector for a SalesFragment by handing SalesFragmentSubcomponentImpl the held app
 * component, new SalesModule and GlideModule instances and the fragment.
 */
package app.di;

import com.belriria.student.feature.billing.sales.SalesFragment;

import app.di2.BillingModule;
import app.di2.SalesModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class SalesFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public SalesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Null is refused by checkNotNull, and an argument that is not a SalesFragment fails the cast.
    SalesFragment fragmentInstance = (SalesFragment) dagger.internal.Preconditions.checkNotNull(instance);
    return new SalesFragmentSubcomponentImpl(appComponentImpl, new SalesModule(), new app.di2.GlideModule(), fragmentInstance);
  }
}
