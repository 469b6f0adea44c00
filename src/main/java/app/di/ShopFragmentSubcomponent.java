/*
 * Injects a ShopFragment with its Android injector, email client and view model. The view model
 * comes from a DashboardFactory provider, built once in the constructor from product, analytics,
 * settings, terms and PpUrl providers.
 */
package app.di;

import com.belriria.student.feature.billing.shop.ShopFragment;

import app.di2.ShopViewModelFactory2;
import app.di2.SupportModule;
import shop.DashboardFactory;
import shop.ShopViewModelImpl;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class ShopFragmentSubcomponent implements AndroidInjector<ShopFragment> {
    private final ShopFragmentSubcomponent shopFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * The SupportModule handed in by the injector factory. It is passed to the view-model factory
     * method on every injection.
     */
    private final SupportModule shopModule;

    private final ShopFragment shopFragment;

    private dagger.internal.Provider<ShopViewModelImpl> shopViewModelImplProvider;

    public ShopFragmentSubcomponent(AppComponentImpl appComponentImpl, SupportModule shopModuleParam,
            ShopFragment shopFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.shopModule = shopModuleParam;
        this.shopFragment = shopFragmentParam;
        // The terms and PpUrl providers come through static accessors on AppComponentImpl, while
        // the other inputs are read from its fields.
        shopViewModelImplProvider = new DashboardFactory(appComponentImpl.crashlyticsProvider, appComponentImpl.userRepositoryProvider, appComponentImpl.productRepositoryImplProvider, appComponentImpl.analyticsProvider, AppComponentImpl.getTermsUrlProvider(appComponentImpl), AppComponentImpl.getPpUrlProvider(appComponentImpl), appComponentImpl.appSettingsRepositoryImplProvider);
    }

    @Override
    public void inject(ShopFragment arg0) {
        injectShopFragment(arg0);
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
        instance.emailClient = appComponentImpl.emailClientProvider.get();
        // Uses the fragment stored at construction and passes the provider, not a ready instance,
        // to the module factory method.
        instance.viewModel = ShopViewModelFactory2.provideShopViewModel(shopModule, shopFragment, shopViewModelImplProvider);
        return instance;
    }
}
