/*
 * Injects a DiscountSuccessFragment with an email client and two view models drawn from the shared
 * app component. The constructor keeps the component, module and fragment, and initialize builds
 * two view-model factories. inject later passes their providers on, together with the module and
 * the fragment. The Crashlytics, user-repository and event-bus providers feed both factories, and
 * each factory fetches them from the component separately.
 */
package app.di;

import app.di2.DiscountSuccessModule;
import app.di2.DiscountSuccessSecondaryViewModelFactory;
import app.di2.DiscountSuccessViewModelFactory;
import app.email.EmailClient;
import app.shop.ShopSharedViewModelImpl;
import app.shop.ShopSharedViewModelImplFactory;
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment;
import dagger.android.AndroidInjector;
import app.billing.discount.DiscountSuccessViewModel;
import discountsuccess.DiscountSuccessViewModelImpl_Factory;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class DiscountSuccessFragmentSubcomponentImpl implements AndroidInjector {
  private final DiscountSuccessFragmentSubcomponentImpl discountSuccessFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final DiscountSuccessModule discountSuccessModule;

  private final DiscountSuccessFragment fragment;

  private Provider<DiscountSuccessViewModel> discountSuccessViewModelImplProvider;

  private Provider<ShopSharedViewModelImpl> shopSharedViewModelImplProvider;

  public DiscountSuccessFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      DiscountSuccessModule discountSuccessModuleParam, DiscountSuccessFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.discountSuccessModule = discountSuccessModuleParam;
    this.fragment = fragmentParam;
    initialize(discountSuccessModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final DiscountSuccessModule discountSuccessModuleParam,
      final DiscountSuccessFragment fragmentParam) {
    // This factory feeds the viewModel field at injection, while the next one feeds
    // sharedViewModel; the two providers have different generic types, so swapping them would hand
    // each module method the wrong provider.
    this.discountSuccessViewModelImplProvider = new DiscountSuccessViewModelImpl_Factory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl));
    // The shared factory adds the social authenticator, analytics and retry-controller providers
    // to the three it has in common with the factory above.
    this.shopSharedViewModelImplProvider = new ShopSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    injectDiscountSuccessFragment((DiscountSuccessFragment) o);
  }

  private DiscountSuccessFragment injectDiscountSuccessFragment(
      DiscountSuccessFragment instance) {
    // A new activity-level injector is built for each injection and handed to the DaggerFragment
    // members injector.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    instance.viewModel = DiscountSuccessSecondaryViewModelFactory.provideDiscountSuccessSecondaryViewModel(discountSuccessModule, fragment, discountSuccessViewModelImplProvider);
    // Both view models are resolved against the fragment stored at construction, not the instance
    // argument, so inject should receive that same fragment.
    instance.sharedViewModel = DiscountSuccessViewModelFactory.provideDiscountSuccessViewModel(discountSuccessModule, fragment, shopSharedViewModelImplProvider);
    return instance;
  }
}
