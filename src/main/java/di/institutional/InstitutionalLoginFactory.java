/*
 * Creates a new InstitutionalLoginViewModelImpl on each get() call, drawing one value from each of
 * seven stored providers. Creating the factory only records the providers, so the authenticator,
 * ticker, repositories and exception recorder are obtained once per view model built. Their values
 * reach the view model positionally, in the order the fields are declared.
 */
package di.institutional;

import auth.login.Authenticator;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl;
import app.content.Ticker;
import app.crashlytics.ExceptionRecorder;
import app.device.DeviceRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.settings.AppSettingsRepository;
import app.subscription.SubscriptionRepository;
import app.user.repository.UserRepository;

public final class InstitutionalLoginFactory implements Factory {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<Ticker> tickerProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public InstitutionalLoginFactory(
      Provider crashlyticsProvider,
      Provider userRepositoryProvider,
      Provider subscriptionRepositoryProvider,
      Provider tickerProvider,
      Provider authenticatorProvider,
      Provider appSettingsRepositoryProvider,
      Provider deviceRepositoryProvider) {
    // The providers arrive raw and unchecked. One bound to the wrong type still compiles here and
    // fails with a ClassCastException when get() passes its value on.
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.tickerProvider = tickerProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in argument order. If one throws, the view model is not built, though
    // the providers before it have already produced their values.
    return new InstitutionalLoginViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(),
        tickerProvider.get(),
        authenticatorProvider.get(),
        appSettingsRepositoryProvider.get(),
        deviceRepositoryProvider.get());
  }
}
