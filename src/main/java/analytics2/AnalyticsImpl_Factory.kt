/*
 * A Dagger factory for the analytics implementation. It holds one provider per constructor
 * dependency. On each get it resolves all nine in declaration order and hands them to newInstance.
 * create wraps nine providers into a factory, while newInstance builds the implementation from
 * ready values. The same nine arguments therefore appear in the same order in the constructor,
 * get, create and newInstance. Reordering one of them without the others would pass a dependency
 * to the wrong parameter or fail to compile.
 */
package analytics2

import analytics2.AnalyticsEvent.ContinueLessonCard
import analytics2.AnalyticsEvent.LessonEvent
import analytics2.AnalyticsEvent.LoginEvent
import analytics2.AnalyticsEvent.RecentLessonCard
import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.setConsent
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import app.data.user.UserDao
import app.data.user.observeUsers
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.settings.AppSettingsRepository
import user.UserEntity
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository

/**
 * Dagger's factory of [AnalyticsImpl] (the form dagger-compiler generates).
 */
class AnalyticsImpl_Factory(
    private val applicationContextProvider: javax.inject.Provider<out Context>,
    private val firebaseAnalyticsProvider: javax.inject.Provider<out FirebaseAnalytics>,
    private val facebookAnalyticsProvider: javax.inject.Provider<out AppEventsLogger>,
    private val appsFlyerAnalyticsProvider: javax.inject.Provider<out AppsFlyerLib>,
    private val userDaoProvider: javax.inject.Provider<out UserDao>,
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
    private val gsonProvider: javax.inject.Provider<out Gson>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>
) : dagger.internal.Factory<AnalyticsImpl> {
    /**
     * Each call resolves the providers again and builds a new AnalyticsImpl. Whether a dependency
     * is shared depends on its provider: a scoped provider returns the same instance every time.
     */
    override fun get(): AnalyticsImpl = newInstance(applicationContextProvider.get(), firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), appsFlyerAnalyticsProvider.get(), userDaoProvider.get(), coroutineScopeProvider.get(), gsonProvider.get(), appSettingsRepositoryProvider.get(), userSettingsRepositoryProvider.get())

    /**
     * Static entry points for the component: create for wiring providers, newInstance for direct
     * construction from resolved values.
     */
    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(applicationContextProvider: javax.inject.Provider<out Context>, firebaseAnalyticsProvider: javax.inject.Provider<out FirebaseAnalytics>, facebookAnalyticsProvider: javax.inject.Provider<out AppEventsLogger>, appsFlyerAnalyticsProvider: javax.inject.Provider<out AppsFlyerLib>, userDaoProvider: javax.inject.Provider<out UserDao>, coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>, gsonProvider: javax.inject.Provider<out Gson>, appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>, userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>): AnalyticsImpl_Factory =
            AnalyticsImpl_Factory(applicationContextProvider, firebaseAnalyticsProvider, facebookAnalyticsProvider, appsFlyerAnalyticsProvider, userDaoProvider, coroutineScopeProvider, gsonProvider, appSettingsRepositoryProvider, userSettingsRepositoryProvider)

        // Bypasses the providers: the caller supplies every dependency, and none may be null
        // because every parameter is a non-null Kotlin type.
        @JvmStatic
        fun newInstance(applicationContext: Context, firebaseAnalytics: FirebaseAnalytics, facebookAnalytics: AppEventsLogger, appsFlyerAnalytics: AppsFlyerLib, userDao: UserDao, coroutineScope: CoroutineScope, gson: Gson, appSettingsRepository: AppSettingsRepository, userSettingsRepository: UserSettingsRepository): AnalyticsImpl =
            AnalyticsImpl(applicationContext, firebaseAnalytics, facebookAnalytics, appsFlyerAnalytics, userDao, coroutineScope, gson, appSettingsRepository, userSettingsRepository)
    }
}
