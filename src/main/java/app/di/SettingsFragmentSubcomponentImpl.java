/*
 * Injects the settings fragment. The constructor collects nineteen app component providers into a
 * settings view-model provider. It collects six more into a shared settings view-model provider.
 * inject sets the child injector and email client, creates both view models through static factory
 * methods using the module and fragment stored at construction, and finally sets the toast
 * manager. The two provider chains do not depend on each other.
 */
package app.di;

import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment;

import app.di2.SettingsFragmentViewModelFactory;
import app.di2.SettingsModule;
import app.di2.SettingsViewModelProvider;
import app.settings.list.SettingsViewModelFactory;
import app.settings.list.SettingsViewModelImpl;
import consent.SettingsSharedViewModelImpl;
import consent.SettingsSharedViewModelImplProvider;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class SettingsFragmentSubcomponentImpl implements AndroidInjector {
	private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final SettingsModule settingsModule;
	private final SettingsFragment fragment;
	/**
	 * Built in the constructor from the first block of providers. inject reads it when creating
	 * target.viewModel.
	 */
	private Provider<SettingsViewModelImpl> settingsViewModelImplProvider;
	/**
	 * Built from the second block of providers. inject uses it for target.sharedViewModel.
	 */
	private Provider<SettingsSharedViewModelImpl> settingsSharedViewModelImplProvider;

	public SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
											SettingsModule settingsModule,
											SettingsFragment fragment) {
		this.appComponentImpl = appComponentImpl;
		this.settingsModule = settingsModule;   // used by factory methods
		this.fragment = fragment;

		// -------------------------------------------------------------------------
		// Dependencies of SettingsViewModelImpl, fetched from the app component
		// -------------------------------------------------------------------------
		Provider crashlyticsProvider = AppComponentImpl.getCrashlyticsProvider(appComponentImpl);
		// Every local in this block is a raw Provider, so the compiler cannot catch two providers
		// swapped by mistake. All nineteen are passed to SettingsViewModelFactory by position and
		// must stay in the order its constructor declares.
		Provider userRepoProvider = AppComponentImpl.getUserRepositoryProvider(appComponentImpl);
		Provider appSettingsRepoProvider = AppComponentImpl.getAppSettingsRepositoryImplProvider(appComponentImpl);
		Provider userSettingsRepoProvider = AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl);
		Provider subRepoProvider = AppComponentImpl.getSubscriptionRepositoryProvider(appComponentImpl);
		Provider dateTimeProvider = AppComponentImpl.getDateTimeProvider(appComponentImpl);
		Provider eventBusProvider = AppComponentImpl.getEventBusProvider(appComponentImpl);
		Provider flavorProvider = AppComponentImpl.getFlavorProvider(appComponentImpl);
		Provider resourcesProvider = AppComponentImpl.getResourcesProvider(appComponentImpl);
		Provider clipboardMgrProvider = AppComponentImpl.getClipboardManagerWrapperProvider(appComponentImpl);
		Provider productRepoProvider = AppComponentImpl.getProductRepositoryImplProvider(appComponentImpl);
		// The version name, build number and OS version providers are passed on in this order,
		// directly after the product repository.
		Provider versionNameProvider = AppComponentImpl.getVersionNameProvider(appComponentImpl);
		Provider buildNumberProvider = AppComponentImpl.getBuildNumberProvider(appComponentImpl);
		Provider osVersionProvider = AppComponentImpl.getOsVersionProvider(appComponentImpl);
		// The five URL providers that follow are passed last, in the order they are declared here.
		Provider surveyUrlProvider = AppComponentImpl.getSurveyUrlProvider(appComponentImpl);
		Provider termsUrlProvider = AppComponentImpl.getTermsUrlProvider(appComponentImpl);
		Provider ppUrlProvider = AppComponentImpl.getPpUrlProvider(appComponentImpl);
		Provider publicAdministrationTermsUrlProvider = AppComponentImpl.getPublicAdministrationTermsUrlProvider(appComponentImpl);
		Provider publicAdministrationPpUrlProvider = AppComponentImpl.getPublicAdministrationPpUrlProvider(appComponentImpl);

		// -------------------------------------------------------------------------
		// SettingsViewModelImpl provider
		// -------------------------------------------------------------------------
		this.settingsViewModelImplProvider = new SettingsViewModelFactory(
				crashlyticsProvider,
				userRepoProvider,
				appSettingsRepoProvider,
				userSettingsRepoProvider,
				subRepoProvider,
				dateTimeProvider,
				eventBusProvider,
				flavorProvider,
				resourcesProvider,
				clipboardMgrProvider,
				productRepoProvider,
				versionNameProvider,
				buildNumberProvider,
				osVersionProvider,
				surveyUrlProvider,
				termsUrlProvider,
				ppUrlProvider,
				publicAdministrationTermsUrlProvider,
				publicAdministrationPpUrlProvider
		);

		// -------------------------------------------------------------------------
		// SettingsSharedViewModelImpl provider
		// -------------------------------------------------------------------------
		Provider crashlyticsProvider2 = AppComponentImpl.getCrashlyticsProvider(appComponentImpl);
		// The shared view model gets its own lookups of the crash reporting, user repository and
		// event bus providers, instead of reusing the locals above.
		Provider userRepositoryProvider2 = AppComponentImpl.getUserRepositoryProvider(appComponentImpl);
		Provider socialAuthenticatorProvider = AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl);
		Provider retryMessagingControllerProvider = AppComponentImpl.getRetryControllerProvider(appComponentImpl);
		Provider analyticsProvider = AppComponentImpl.getAnalyticsProvider(appComponentImpl);
		Provider eventBusProvider2 = AppComponentImpl.getEventBusProvider(appComponentImpl);

		// These six arguments are also raw and positional, so their order must match the
		// SettingsSharedViewModelImplProvider constructor.
		this.settingsSharedViewModelImplProvider = new SettingsSharedViewModelImplProvider(
				crashlyticsProvider2,
				userRepositoryProvider2,
				socialAuthenticatorProvider,
				retryMessagingControllerProvider,
				analyticsProvider,
				eventBusProvider2
		);
	}

	// ─────────────────────── inject ───────────────────────
	@Override
	public void inject(Object instance) {
		SettingsFragment target = (SettingsFragment) instance;

		// Gives the fragment the app component's activity injector, which dagger.android uses to
		// inject the fragment's children.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, appComponentImpl.buildActivityInjector());
		target.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();

		// Both view models are created against the fragment passed to the constructor, not target,
		// so inject should receive that same fragment.
		target.viewModel = SettingsViewModelProvider.provideViewModel(
				this.settingsModule,
				this.fragment,
				this.settingsViewModelImplProvider);
		target.sharedViewModel =
				SettingsFragmentViewModelFactory.provideSettingsFragmentViewModel(
						this.settingsModule,
						this.fragment,
						this.settingsSharedViewModelImplProvider);
		// The toast manager is set last, after both view models.
		target.toastManager = AppComponentImpl.getToastManagerProvider(appComponentImpl).get();
	}
}
