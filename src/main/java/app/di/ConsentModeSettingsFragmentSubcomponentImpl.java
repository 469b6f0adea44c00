/*
 * Injects a ConsentModeSettingsFragment. The constructor keeps the app component, the module and
 * the fragment, and initialize builds a single view-model provider factory from the crash
 * reporter, user repository and user-settings repository providers. inject assigns the fragment's
 * fields directly, so those fields must stay visible from this package. The view model is obtained
 * through the module's provider method rather than by calling the provider directly.
 */
package app.di;

import app.consent.ConsentModeSettingsViewModelImpl;
import app.consent.UserSettingsFactory;
import app.di2.ConsentModeSettingsModule;
import app.di2.ConsentModeSettingsViewModelProvider;
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

public final class ConsentModeSettingsFragmentSubcomponentImpl implements AndroidInjector<ConsentModeSettingsFragment> {
  private final ConsentModeSettingsModule consentModeSettingsModule;

  private final AppComponentImpl appComponentImpl;

  private final ConsentModeSettingsFragmentSubcomponentImpl consentModeSettingsFragmentSubcomponentImpl = this;

  private final ConsentModeSettingsFragment arg0;

  private Provider<ConsentModeSettingsViewModelImpl> consentModeSettingsViewModelImplProvider;

  public ConsentModeSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ConsentModeSettingsModule consentModeSettingsModuleParam,
      ConsentModeSettingsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.consentModeSettingsModule = consentModeSettingsModuleParam;
    this.arg0 = fragmentParam;
    // This has to run after the field assignments, because initialize reads appComponentImpl.
    initialize(consentModeSettingsModuleParam, fragmentParam);

  }

  private void initialize(final ConsentModeSettingsModule consentModeSettingsModuleParam,
      final ConsentModeSettingsFragment fragmentParam) {
    this.consentModeSettingsViewModelImplProvider = new UserSettingsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public void inject(ConsentModeSettingsFragment arg0) {
    injectConsentModeSettingsFragment(arg0);
  }

  private ConsentModeSettingsFragment injectConsentModeSettingsFragment(
      ConsentModeSettingsFragment instance) {
    // A new injector is built on each injection rather than cached in this subcomponent.
    instance.mChildFragmentInjector = appComponentImpl.buildActivityInjector();

    // get is called at injection time, so the email client is whatever the app-component provider
    // returns at that moment.
    instance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();

    // This passes the fragment stored at construction together with the provider; the view model
    // is created only if provideViewModel calls get on that provider.
    instance.viewModel = ConsentModeSettingsViewModelProvider.provideViewModel(consentModeSettingsModule, arg0, consentModeSettingsViewModelImplProvider);

    return instance;
  }
}
