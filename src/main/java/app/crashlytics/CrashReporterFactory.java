package app.crashlytics;

import iq.h0_2;

import wa.f_2;

import app.user.repository.UserRepository;

/**
 * Creates a CrashlyticsRecorder per get() call, resolving the crash client, user repository and
 * coroutine scope only when an instance is requested.
 */
public final class CrashReporterFactory implements tm.b_2 {
  private final ym.a_2<f_2> firebaseCrashlyticsProvider;

  private final ym.a_2<UserRepository> userRepositoryProvider;

  private final ym.a_2<h0_2> coroutineScopeProvider;

  public CrashReporterFactory(tm.d_2 firebaseCrashlyticsProvider,
      tm.d_2 userRepositoryProvider,
      tm.d_2 coroutineScopeProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the CrashlyticsRecorder constructor order.
    return new CrashlyticsRecorder(firebaseCrashlyticsProvider.get(), userRepositoryProvider.get(), coroutineScopeProvider.get());
  }
}
