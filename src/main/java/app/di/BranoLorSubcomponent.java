/*
 * Builds and applies the injector for one BranoLorFragment. The constructor wires two view model
 * factories from providers taken from AppComponentImpl getters. inject then fills the fragment's
 * fields: the Android injector, the email client, a screen view model, a shared shop view model
 * and a login helper. The module and fragment captured at construction are reused for both view
 * model lookups.
 */
package app.di;

import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment;

import app.di2.BranoLorModule;
import app.di2.BranoLorViewModelFactory;
import app.di2.BranoLorViewModelProvider;
import app.shop.ShopSharedViewModelImpl;
import app.shop.ShopSharedViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import branolor.BranoLorViewModelImplFactory;
import branolor.BranoLorViewModelImpl;
import di.AppComponentImpl;

/**
 * Injector for one BranoLorFragment. Its module field holds a FlashCardModule, which is the type
 * passed in by its factory.
 */
public final class BranoLorSubcomponent implements AndroidInjector {
    private final BranoLorSubcomponent branoLorFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final BranoLorModule branoLorModule;
    private final BranoLorFragment fragment;
    private Provider<BranoLorViewModelImpl> branoLorViewModelImplProvider;
    private Provider<ShopSharedViewModelImpl> shopSharedViewModelImplProvider;

    public BranoLorSubcomponent(AppComponentImpl appComponentImpl, BranoLorModule branoLorModule,
            BranoLorFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.branoLorModule = branoLorModule;
        this.fragment = fragment;
        // The factory is passed on as a provider rather than as a view model, so whether and when
        // a BranoLorViewModelImpl is built is left to BranoLorViewModelFactory.createViewModel.
        this.branoLorViewModelImplProvider = new BranoLorViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getOsVersionProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getNotificationManagerCompatProvider(appComponentImpl));
        this.shopSharedViewModelImplProvider = new ShopSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException if inject receives anything other than a
        // BranoLorFragment, before any field is set.
        BranoLorFragment fragmentInstance = (BranoLorFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // Both view models are created against the fragment stored at construction, not against
        // the instance argument, so the injected fragment gets view models tied to that stored
        // fragment.
        fragmentInstance.viewModel = BranoLorViewModelFactory.createViewModel(branoLorModule, fragment, branoLorViewModelImplProvider);
        fragmentInstance.sharedViewModel = BranoLorViewModelProvider.createViewModel(branoLorModule, fragment, shopSharedViewModelImplProvider);
        // The field named thirdPartyLoginHelper receives whatever
        // getRequestPermissionStrategyProvider supplies, with get called once per inject.
        fragmentInstance.thirdPartyLoginHelper = AppComponentImpl.getRequestPermissionStrategyProvider(appComponentImpl).get();
    }
}
