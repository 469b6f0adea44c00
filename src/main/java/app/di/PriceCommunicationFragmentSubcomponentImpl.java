/*
 * Injects a PriceCommunicationFragment with a child fragment injector, an email client, a view
 * model and a FAQ URL source. The constructor stores its three arguments and then calls
 * initialize, which builds the product view model factory from crash reporting, user repository
 * and product repository providers. Each inject call casts its argument and fills those fields,
 * resolving the view model for the stored module and fragment.
 */
package app.di;

import app.di2.PriceCommunicationModule;
import app.di2.PriceCommunicationViewModelProvider;
import app.email.EmailClient;
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment;
import dagger.android.AndroidInjector;
import pricecommunication.PriceCommunicationViewModelImpl;
import pricecommunication.ProductViewModelFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for one PriceCommunicationFragment; sets its view model and a FAQ URL source.
 */
public final class PriceCommunicationFragmentSubcomponentImpl implements AndroidInjector {
  private final PriceCommunicationFragmentSubcomponentImpl priceCommunicationFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final PriceCommunicationModule priceCommunicationModule;

  private final PriceCommunicationFragment fragment;

  /**
   * Assigned once in initialize and reused by every injection.
   */
  private Provider<PriceCommunicationViewModelImpl> priceCommunicationViewModelImplProvider;

  public PriceCommunicationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      PriceCommunicationModule priceCommunicationModuleParam,
      PriceCommunicationFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.priceCommunicationModule = priceCommunicationModuleParam;
    this.fragment = fragmentParam;
    // Runs after the fields are set, since initialize reads appComponentImpl from the field rather
    // than from its parameters.
    initialize(priceCommunicationModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final PriceCommunicationModule priceCommunicationModuleParam,
      final PriceCommunicationFragment fragmentParam) {
    // Three app-level providers are passed in the factory's positional order.
    this.priceCommunicationViewModelImplProvider = new ProductViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (javax.inject.Provider) AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    // Throws ClassCastException for any object that is not a PriceCommunicationFragment.
    injectPriceCommunicationFragment((PriceCommunicationFragment) o);
  }

  private PriceCommunicationFragment injectPriceCommunicationFragment(
      PriceCommunicationFragment instance) {
    // A new activity injector is built on every injection.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    // The email client provider is queried each time and its result cast to EmailClient.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Uses the fragment captured at construction, not the argument.
    instance.viewModel = PriceCommunicationViewModelProvider.provideViewModel(priceCommunicationModule, fragment, priceCommunicationViewModelImplProvider);
    // Read from the app component on every injection, not held by this subcomponent.
    instance.source = AppComponentImpl.getPriceCommunicationFaqUrl(appComponentImpl);
    // Returns the same fragment it was given.
    return instance;
  }
}
