/*
 * Injects the shop activity. The constructor builds one shared view-model provider from six app
 * component providers. inject sets the activity's email client and its view model. Unlike the
 * fragment subcomponents, inject does not set a child Android injector.
 */
package app.di;

import com.belriria.student.feature.billing.parent.ShopActivity;

import app.di2.ShopViewModelFactory;
import app.shop.ShopSharedViewModelImpl;
import app.shop.ShopSharedViewModelImplFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ShopActivitySubcomponentImpl implements AndroidInjector {
	private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final ShopActivity activity;
	private Provider<ShopSharedViewModelImpl> shopSharedViewModelImplProvider;

	public ShopActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ShopActivity activity) {
		this.appComponentImpl = appComponentImpl;
		this.activity = activity;
		// The six providers are passed by position: crash reporting, user repository, social
		// authenticator, analytics, event bus and retry controller. Their order must match the
		// ShopSharedViewModelImplFactory constructor.
		this.shopSharedViewModelImplProvider = new ShopSharedViewModelImplFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final ShopActivity typedInstance = (ShopActivity) instance;
		typedInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		// The view model is created against the activity passed to the constructor, so inject
		// should be called with that same activity.
		typedInstance.viewModel = ShopViewModelFactory.provideShopViewModel(activity, shopSharedViewModelImplProvider);
	}
}
