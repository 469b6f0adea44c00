package app.di;

import app.consent.ConsentModeSettingsViewModel;
import app.consent.UserSettingsFactory;
import app.di2.ConsentModeSettingsModule;
import app.di2.ConsentModeSettingsViewModelProvider;
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment;
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment_MembersInjector;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import di.AppComponentImpl;

/**
 * Injects one ConsentModeSettingsFragment. Its view model provider is created once and shared by
 * every inject on this subcomponent.
 */
public final class ConsentModeSettingsFragmentSubcomponentImpl implements AndroidInjector<ConsentModeSettingsFragment> {
  private final ConsentModeSettingsModule consentModeSettingsModule;

  private final AppComponentImpl appComponentImpl;

  private final ConsentModeSettingsFragmentSubcomponentImpl consentModeSettingsFragmentSubcomponentImpl = this;

  private final ConsentModeSettingsFragment arg0;

  private Provider<ConsentModeSettingsViewModel> consentModeSettingsViewModelImplProvider;

  public ConsentModeSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
      ConsentModeSettingsModule consentModeSettingsModuleParam,
      ConsentModeSettingsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.consentModeSettingsModule = consentModeSettingsModuleParam;
    this.arg0 = fragmentParam;
    // Runs after assignment so the provider exists before inject.
    initialize(consentModeSettingsModuleParam, fragmentParam);

  }

  private void initialize(final ConsentModeSettingsModule consentModeSettingsModuleParam,
      final ConsentModeSettingsFragment fragmentParam) {
    // Crash reporting, the user repository and user settings are passed as providers and resolved
    // lazily.
    this.consentModeSettingsViewModelImplProvider = new UserSettingsFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getUserSettingsRepositoryImplProvider(appComponentImpl));
  }

  @Override
  public void inject(ConsentModeSettingsFragment arg0) {
    injectConsentModeSettingsFragment(arg0);
  }

  /**
   * Base-class fields are set first. The view model is resolved through the module using arg0 from
   * the constructor, not the parameter here.
   */
  private ConsentModeSettingsFragment injectConsentModeSettingsFragment(
      ConsentModeSettingsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());

    // Fetched from the app provider on every inject.
    BaseFragment_MembersInjector.injectEmailClient(instance, AppComponentImpl.getEmailClientProvider(appComponentImpl).get());

    ConsentModeSettingsFragment_MembersInjector.injectViewModel(instance, ConsentModeSettingsViewModelProvider.provideViewModel(consentModeSettingsModule, arg0, consentModeSettingsViewModelImplProvider));

    return instance;
  }
}
