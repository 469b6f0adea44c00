package analytics2;

import a7.j_2;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.user.UserDao;
import app.settings.AppSettingsRepository;
import app.user.settings.UserSettingsRepository;
import iq.h0_2;

/**
 * Builds a new AnalyticsImpl on each get() call. Every dependency is pulled from its provider at
 * that moment, not at construction, so the factory itself can be created before any of them are
 * ready.
 */
public final class AnalyticsFactory implements tm.b_2 {
  private final ym.a_2<Context> applicationContextProvider;

  private final ym.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final ym.a_2<j_2> facebookAnalyticsProvider;

  private final ym.a_2<AppsFlyerLib> appsFlyerAnalyticsProvider;

  private final ym.a_2<UserDao> userDaoProvider;

  private final ym.a_2<h0_2> coroutineScopeProvider;

  private final ym.a_2<nc.j_2> gsonProvider;

  private final ym.a_2<AppSettingsRepository> appSettingsRepositoryProvider;

  private final ym.a_2<UserSettingsRepository> userSettingsRepositoryProvider;

  /**
   * Parameters are typed tm.d_2 but stored in ym.a_2 fields, so each argument must be usable as a
   * ym.a_2 of the field's element type.
   */
  public AnalyticsFactory(tm.d_2 applicationContextProvider,
      tm.d_2 firebaseAnalyticsProvider,
      tm.d_2 facebookAnalyticsProvider,
      tm.d_2 appsFlyerAnalyticsProvider, tm.d_2 userDaoProvider,
      tm.d_2 coroutineScopeProvider, tm.d_2 gsonProvider,
      tm.d_2 appSettingsRepositoryProvider,
      tm.d_2 userSettingsRepositoryProvider) {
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

  @Override
  public final Object get() {
    // Argument order must match the AnalyticsImpl constructor exactly. Several providers yield
    // objects with similar roles, so a swap may not be caught by type checking alone.
    return new AnalyticsImpl(applicationContextProvider.get(), firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get(), userDaoProvider.get(), coroutineScopeProvider.get(), gsonProvider.get(), appSettingsRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }
}
