package app.di;

import app.di2.BrabeDexModule;
import app.di2.BrabeDexViewModelProvider;
import app.email.EmailClient;
import com.belriria.student.feature.billing.price_communication.BrabeDexFragment;
import dagger.android.AndroidInjector;
import brabedex.BrabeDexViewModelImpl;
import brabedex.ProductViewModelFactory;
import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Injector for one BrabeDexFragment; sets its view model and a FAQ URL source.
 */
public final class BrabeDexFragmentSubcomponentImpl implements AndroidInjector {
  private final BrabeDexFragmentSubcomponentImpl brabeDexFragmentSubcomponentImpl = this;

  private final AppComponentImpl appComponentImpl;

  private final BrabeDexModule brabeDexModule;

  private final BrabeDexFragment fragment;

  private Provider<BrabeDexViewModelImpl> brabeDexViewModelImplProvider;

  public BrabeDexFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      BrabeDexModule brabeDexModuleParam,
      BrabeDexFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.brabeDexModule = brabeDexModuleParam;
    this.fragment = fragmentParam;
    initialize(brabeDexModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final BrabeDexModule brabeDexModuleParam,
      final BrabeDexFragment fragmentParam) {
    // Three app-level providers are passed in the factory's positional order.
    this.brabeDexViewModelImplProvider = new ProductViewModelFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (javax.inject.Provider) AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public final void inject(Object o) {
    // Throws ClassCastException for any object that is not a BrabeDexFragment.
    injectBrabeDexFragment((BrabeDexFragment) o);
  }

  private BrabeDexFragment injectBrabeDexFragment(
      BrabeDexFragment instance) {
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // Uses the fragment captured at construction, not the argument.
    instance.viewModel = BrabeDexViewModelProvider.provideViewModel(brabeDexModule, fragment, brabeDexViewModelImplProvider);
    // Read from the app component on every injection, not held by this subcomponent.
    instance.source = AppComponentImpl.getBrabeDexFaqUrl(appComponentImpl);
    return instance;
  }
}
