/*
 * Routes analytics events to Firebase, Facebook and AppsFlyer, with settings flows deciding what
 * is sent. On construction, two flow collectors start. One pushes the first observed user's id and
 * properties to Firebase and AppsFlyer. The other tracks the analytics-enabled flag and marketing
 * consent to start or stop the SDKs and set Firebase consent. Events are either logged at once or
 * held in a pending list, where they can be updated, found, sent or deleted by class and an
 * optional key. The enabled flag is written by the settings collector and read by logEvent and
 * addEvents.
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

class AnalyticsImpl(
    private val applicationContext: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookAnalytics: AppEventsLogger,
    private val appsFlyerAnalytics: AppsFlyerLib,
    private val userDao: UserDao,
    private val coroutineScope: CoroutineScope,
    private val gson: Gson,
    private val appSettingsRepository: AppSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository
) : Analytics {

    /**
     * Holds the latest value from the settings flow and is false until its first emission, so
     * events arriving earlier are dropped by logEvent and ignored by addEvents without force.
     */
    private var isAnalyticsEnabled: Boolean = false
    /**
     * Held events keep insertion order; the pending-event methods match them by class and, for
     * lesson cards and login events, by a key.
     */
    private val pendingEvents: MutableList<AnalyticsEvent> = mutableListOf()

    init {
        // Each subscribe call launches its own collector through launchIn, so these outer launches
        // only wrap that setup.
        coroutineScope.launch { subscribeToUserChanges() }
        coroutineScope.launch { subscribeToAnalyticsProperties() }
    }

    suspend fun updateUserProperties(user: UserEntity) {
        firebaseAnalytics.setUserId(user.id.toString())
        appsFlyerAnalytics.setCustomerUserId(user.id.toString())

        // Suspends until the settings flow emits once and reads only its current trial and streak
        // values.
        val analyticsProperties = appSettingsRepository.analyticsProperties.first()

        firebaseAnalytics.setUserProperty("user_level", user.currentLevel.toString())
        firebaseAnalytics.setUserProperty("pro_status", user.isPro.toString())
        // With no login providers, customer_type keeps its previous value; providers "google" and
        // "email" would give "google, email".
        if (user.loginProviders.isNotEmpty()) {
            firebaseAnalytics.setUserProperty("customer_type", user.loginProviders.joinToString(", "))
        }
        firebaseAnalytics.setUserProperty("in_trial", analyticsProperties.isInTrialPeriod.toString())
        firebaseAnalytics.setUserProperty("user_streak", analyticsProperties.currentStreak.toString())
    }

    fun stopAppsFlyerAndFacebook() {
        // Passing true stops AppsFlyer tracking; Facebook automatic event logging is switched off
        // alongside.
        appsFlyerAnalytics.stop(true, applicationContext)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
    }

    fun disableFirebaseCollection() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    fun startAppsFlyerAndFacebook() {
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        appsFlyerAnalytics.start(applicationContext)
    }

    fun enableFirebaseCollection() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    fun updateConsent(
        analyticsStorage: Boolean,
        adStorage: Boolean
    ) {
        // Ad user data and ad personalization follow the ad storage consent
        firebaseAnalytics.setConsent {
            // The this qualifiers are needed because the parameters shadow the builder's
            // properties of the same name.
            this.analyticsStorage = analyticsStorage.toConsentState()
            this.adStorage = adStorage.toConsentState()
            adUserData = adStorage.toConsentState()
            adPersonalization = adStorage.toConsentState()
        }
    }

    private fun subscribeToAnalyticsProperties() = appSettingsRepository.analyticsProperties
        .onEach { properties ->
            isAnalyticsEnabled = properties.isAnalyticsEnabled

            // While enabled, analytics storage is always granted, and the marketing consent
            // setting (default false) decides SDK start and ad consent.
            if (properties.isAnalyticsEnabled) {
                val isMarketingConsentAccepted = userSettingsRepository.getSetting(
                    key = SettingKey.MARKETING_CONSENT_ACCEPTED,
                    defaultValue = false
                ).first()
                // With consent false, Firebase collection is disabled too, so Firebase collects
                // only when both flags are true, even though analytics storage is granted just
                // below.
                startConditionalAnalytics(isMarketingConsentAccepted)
                updateConsent(
                    analyticsStorage = true,
                    adStorage = isMarketingConsentAccepted
                )
            } else {
                // Turning analytics off stops all three SDKs but leaves the consent state as last
                // set.
                disableFirebaseCollection()
                stopAppsFlyerAndFacebook()
            }
        }
        .launchIn(coroutineScope)

    /**
     * Maps true to GRANTED and false to DENIED for the consent builder.
     */
    private fun Boolean.toConsentState() = if (this)
        ConsentStatus.GRANTED
    else
        ConsentStatus.DENIED

    private fun startConditionalAnalytics(
        isMarketingConsentAccepted: Boolean
    ) {
        if (isMarketingConsentAccepted) {
            startAppsFlyerAndFacebook()
            enableFirebaseCollection()
        } else {
            disableFirebaseCollection()
            stopAppsFlyerAndFacebook()
        }
    }

    /**
     * Only the first user of each emitted list updates properties; an empty list changes nothing.
     */
    private fun subscribeToUserChanges() = userDao.observeUsers()
        .onEach { users -> users.firstOrNull()?.let { updateUserProperties(it) } }
        .launchIn(coroutineScope)

    override fun <T : AnalyticsEvent> updatePendingEvent(
        param: PendingEventParams<T>,
        updateAction: T.() -> T
    ) {
        // Builds a replacement list in the same order, because updateAction returns the event that
        // takes the old one's place.
        val replacedEvents = pendingEvents.map { event ->
            return@map if (param.typeClass.isInstance(event)) {
                // Lesson cards need a key, and only those whose lessonType equals it are updated;
                // every other event of the requested class is updated.
                if (event is ContinueLessonCard || event is RecentLessonCard) {
                    if (param.key == null)
                        throw IllegalArgumentException(
                            "Update LessonStart or LessonCompleted pending events requires lesson type as key!"
                        )
                    else if ((event as LessonEvent).lessonType == param.key)
                        (event as T).updateAction()
                    else event
                } else {
                    (event as T).updateAction()
                }
            } else {
                event
            }
        }
        // Swapping only after the map finishes means a missing-key exception leaves pendingEvents
        // untouched.
        pendingEvents.clear()
        pendingEvents.addAll(replacedEvents)
    }

    override fun logEvent(event: AnalyticsEvent) {
        coroutineScope.launch {
            // The flag is read when the coroutine runs, not when logEvent is called.
            if (!isAnalyticsEnabled) return@launch
            // Routing keys of the event are not sent as parameters
            val forbiddenKeys = arrayOf(
                "firebaseKey",
                "facebookKey",
                "appsFlyerKey"
            )
            val params = Bundle()
            // Serializes the event's fields; each non-null field other than the routing keys
            // becomes a bundle entry.
            val jsonObject = gson.toJsonTree(event).asJsonObject
            for ((key, value) in jsonObject.entrySet()) {
                if (key !in forbiddenKeys && value !is JsonNull) {
                    when (value) {
                        is JsonPrimitive -> {
                            val primitiveValue = value.asJsonPrimitive
                            // Numbers are stored through asInt, so 2.7 becomes 2; strings and
                            // booleans are stored as strings, so true becomes "true".
                            if (primitiveValue.isNumber)
                                params.putInt(key, primitiveValue.asInt)
                            else
                                params.putString(key, primitiveValue.asString)
                        }
                        else -> {
                            // Nested objects and arrays are stored as their JSON text.
                            params.putString(key, value.toString())
                        }
                    }
                }
            }

            // Firebase gets the event whenever it has a key, whatever the marketing consent;
            // Facebook and AppsFlyer also need consent.
            event.firebaseKey?.let { firebaseAnalyticsEventName ->
                firebaseAnalytics.logEvent(firebaseAnalyticsEventName, params)
            }

            val isMarketingConsentAccepted = userSettingsRepository
                .getSetting(
                    key = SettingKey.MARKETING_CONSENT_ACCEPTED,
                    defaultValue = false
                )
                .first()

            if (isMarketingConsentAccepted) {
                event.facebookKey?.let { facebookEventName ->
                    facebookAnalytics.logEvent(facebookEventName, params)
                }

                event.appsFlyerKey?.let { eventName ->
                    val eventValuesMapping = params.keySet().associateWith { params.getString(it, "") }
                    appsFlyerAnalytics.logEvent(applicationContext, eventName, eventValuesMapping)
                }
            }
        }
    }

    override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) {
        // The iterator allows removal while walking; because logEvent is asynchronous, the event
        // leaves the list before dispatch, and it is dropped if analytics is disabled by then.
        val iterator = pendingEvents.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (param.typeClass.isInstance(event)) {
                when (event) {
                    is ContinueLessonCard, is RecentLessonCard -> {
                        // A null key throws mid-walk, after earlier matches may already have been
                        // sent and removed.
                        if (param.key == null)
                            throw IllegalArgumentException(
                                "Sending LessonStart pending event requires lesson type as key!"
                            )
                        else if ((event as LessonEvent).lessonType == param.key) {
                            logEvent(event)
                            iterator.remove()
                        }
                    }
                    is LoginEvent -> {
                        if (param.key == null)
                            throw IllegalArgumentException(
                                "Sending Login pending event requires method value as key!"
                            )
                        else if (param.key == event.method.value) {
                            logEvent(event)
                            iterator.remove()
                        }
                    }
                    else -> {
                        // Every event of the requested class is sent, so one call can flush
                        // several.
                        logEvent(event)
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Returns the first match; lesson cards match only a key equal to their lessonType, and a null
     * key gives no match rather than an exception.
     */
    override fun <T : AnalyticsEvent> findPendingEvent(
        param: PendingEventParams<T>
    ): T? = pendingEvents.firstOrNull { event ->
        return@firstOrNull if (param.typeClass.isInstance(event)) {
            when (event) {
                is ContinueLessonCard, is RecentLessonCard -> {
                    if (param.key != null && (event as LessonEvent).lessonType == param.key)
                        true
                    else
                        false
                }
                else -> {
                    true
                }
            }
        } else {
            false
        }
    } as T?

    override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) {
        // Without force, events are ignored while analytics is disabled, including before the
        // first settings emission.
        if (isAnalyticsEnabled || force) {
            pendingEvents.addAll(events.asList())
        }
    }

    override fun deletePendingEvents(vararg params: PendingEventParams<*>) {
        // Params are applied in turn, so a null key on a lesson card throws after earlier entries
        // were already deleted.
        for (paramsKey in params) {
            val eventClass = paramsKey.typeClass
            val key = paramsKey.key

            val iterator = pendingEvents.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (eventClass.isInstance(event)) {
                    // Login events are not checked against a key here, so every login event of the
                    // requested class is removed.
                    if (event is ContinueLessonCard || event is RecentLessonCard) {
                        if (key == null)
                            throw IllegalArgumentException(
                                "Deleting LessonStart or LessonCompleted pending events requires lesson type as key!"
                            )
                        val type = (event as? LessonEvent)?.lessonType
                        if (type == key) {
                            iterator.remove()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
