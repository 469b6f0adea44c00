/*
 * Builds an AnalyticsImpl for Dagger from nine providers held in fields. The constructor only
 * stores them, and each get() call takes one value from every provider and passes them all to a
 * new AnalyticsImpl. Nothing is cached here, so whether two instances share a dependency depends
 * only on what the providers return.
 */
package analytics2;

import com.facebook.appevents.AppEventsLogger;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.user.UserDao;
import app.settings.AppSettingsRepository;
import app.user.settings.UserSettingsRepository;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> applicationContextProvider;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final javax.inject.Provider<AppEventsLogger> facebookAnalyticsProvider;

  private final javax.inject.Provider<AppsFlyerLib> appsFlyerAnalyticsProvider;

  private final javax.inject.Provider<UserDao> userDaoProvider;

  private final javax.inject.Provider<CoroutineScope> coroutineScopeProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  /**
   * Parameters are typed dagger.internal.Provider but stored in javax.inject.Provider fields, so each argument must be usable as a
   * javax.inject.Provider of the field's element type.
   */
  public AnalyticsFactory(dagger.internal.Provider applicationContextProvider,
      dagger.internal.Provider firebaseAnalyticsProvider,
      dagger.internal.Provider facebookAnalyticsProvider,
      dagger.internal.Provider appsFlyerAnalyticsProvider, dagger.internal.Provider userDaoProvider,
      dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider gsonProvider,
      dagger.internal.Provider appSettingsRepositoryProvider,
      dagger.internal.Provider userSettingsRepositoryProvider) {
    // There are no null checks, so a null provider is stored as is and fails with a
    // NullPointerException only when get() calls it.
    this.applicationContextProvider = applicationContextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.appsFlyerAnalyticsProvider = appsFlyerAnalyticsProvider;
    this.userDaoProvider = userDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.gsonProvider = gsonProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  /**
   * Factory is implemented raw, so get() returns Object and the caller must cast the result to the
   * analytics type it expects.
   */
  @Override
  public final Object get() {
    // Java evaluates these nine provider calls left to right, so the application context is
    // fetched first. If any provider throws, the later ones are not called and no AnalyticsImpl is
    // built. The argument order here must match AnalyticsImpl's constructor parameters.
    return new AnalyticsImpl(applicationContextProvider.get(), firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get(), userDaoProvider.get(), coroutineScopeProvider.get(), gsonProvider.get(), appSettingsRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }
}
