/*
 * Injects a SettingsActivity with an email client and a view model. The constructor builds one
 * SettingsSharedViewModelImpl provider from six app-level providers. inject passes the activity
 * stored at construction, plus that provider, to SettingsActivityViewModelFactory.
 */
package app.di;

import app.di2.SettingsActivityViewModelFactory;
import consent.SettingsSharedViewModelImpl;
import consent.SettingsSharedViewModelImplProvider;
import app.email.EmailClient;
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class SettingsActivitySubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final SettingsActivitySubcomponent settingsActivitySubcomponentImpl =
      this;

  private final SettingsActivity settingsActivity;

  private Provider<SettingsSharedViewModelImpl> settingsSharedViewModelImplProvider;

  public SettingsActivitySubcomponent(final AppComponentImpl appComponentImpl, final SettingsActivity settingsActivity) {
      this.appComponentImpl = appComponentImpl;
      this.settingsActivity = settingsActivity;
    {{    this.settingsSharedViewModelImplProvider= new SettingsSharedViewModelImplProvider(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), (Provider) AppComponentImpl.getSocialAuthenticatorProvider(appComponentImpl), AppComponentImpl.getRetryControllerProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object settingsActivity) {
    // An argument that is not a SettingsActivity fails here with ClassCastException.
    injectSettingsActivity2((SettingsActivity) settingsActivity);
  }

  private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
    // The email client is resolved through the app provider's get at each inject call.
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The constructor's activity is passed here, not instance, so the view model is tied to the
    // activity this subcomponent was created for, even if inject receives another object.
    instance.viewModel = SettingsActivityViewModelFactory.provideSettingsActivityViewModel(settingsActivity, settingsSharedViewModelImplProvider);
    return instance;
  }
}
