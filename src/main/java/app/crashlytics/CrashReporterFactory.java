/*
 * Supplies a CrashlyticsRecorder to Dagger. The constructor keeps three providers, and each get()
 * asks every provider for a value and builds a new recorder from the Crashlytics client, the user
 * repository and the coroutine scope.
 */
package app.crashlytics;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.user.repository.UserRepository;

public final class CrashReporterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<CoroutineScope> coroutineScopeProvider;

  public CrashReporterFactory(dagger.internal.Provider firebaseCrashlyticsProvider,
      dagger.internal.Provider userRepositoryProvider,
      dagger.internal.Provider coroutineScopeProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public final Object get() {
    // Because get() returns Object, callers cast the result. A null or throwing provider stops
    // construction before the recorder exists.
    return new CrashlyticsRecorder(firebaseCrashlyticsProvider.get(), userRepositoryProvider.get(), coroutineScopeProvider.get());
  }
}
