/*
 * Supplies a TrialExplainerViewModel through Dagger's Factory interface, keeping three unresolved
 * providers until get() runs. Each get() constructs a separate view model with new. Whether the
 * ExceptionRecorder, UserRepository and Analytics it receives are shared depends on how their
 * providers are bound.
 */
package app.di.analytics;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import analytics2.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashlyticsUserAnalyticsFactory implements Factory<TrialExplainerViewModel> {
  private final Provider<ExceptionRecorder> crashlyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public CrashlyticsUserAnalyticsFactory(
      dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final TrialExplainerViewModel get() {
    // Resolution follows the constructor's parameter order. An exception from any provider escapes
    // get() before the view model exists.
    ExceptionRecorder crashlytics = crashlyticsProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    Analytics analytics = analyticsProvider.get();
    return new TrialExplainerViewModel(crashlytics, userRepository, analytics);
  }
}
