/*
 * Assembles a ShopViewModelImpl on each get() call from seven providers held since construction.
 * These supply the exception recorder, user repository, product repository, analytics,
 * terms-and-conditions URL, privacy policy URL and app settings repository.
 */
package shop;

import app.crashlytics.ExceptionRecorder;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import analytics2.Analytics;
import billing2.ProductRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardFactory implements Factory {
	private final Provider<ExceptionRecorder> crashlyticsProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<ProductRepository> productRepositoryProvider;
	private final Provider<Analytics> analyticsProvider;
	/**
	 * Both URL providers yield plain Strings, so only their position tells them apart. Swapping
	 * the two constructor arguments or the two view model arguments would silently pass the URLs
	 * the wrong way round.
	 */
	private final Provider<String> termsAndConditionsUrlProvider;
	private final Provider<String> privacyPolicyUrlProvider;
	private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
	
	public DashboardFactory( dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider productRepositoryProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider termsAndConditionsUrlProvider, dagger.internal.Provider privacyPolicyUrlProvider, dagger.internal.Provider appSettingsRepositoryProvider ) {
		this.crashlyticsProvider = crashlyticsProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.productRepositoryProvider = productRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.termsAndConditionsUrlProvider = termsAndConditionsUrlProvider;
		this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
		this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
	}
	
	/**
	 * Every dependency is fetched again from its provider per call. The view model receives them
	 * in the order the fields are declared, with the terms URL before the privacy URL and the app
	 * settings repository last.
	 */
	@Override
	public Object get() {
		final ExceptionRecorder crashlytics = crashlyticsProvider.get();
		final UserRepository userRepository = userRepositoryProvider.get();
		final ProductRepository productRepository = productRepositoryProvider.get();
		final Analytics analytics = analyticsProvider.get();
		final String termsAndConditionsUrl = termsAndConditionsUrlProvider.get();
		final String privacyPolicyUrl = privacyPolicyUrlProvider.get();
		final AppSettingsRepository appSettingsRepository = appSettingsRepositoryProvider.get();
		
		return new ShopViewModelImpl( crashlytics, userRepository, productRepository, analytics, termsAndConditionsUrl, privacyPolicyUrl, appSettingsRepository );
	}
}
