/*
 * Drives UserEngagementControllerImpl with interface proxies that answer only the methods they
 * name, a real UserSettingsRepositoryImpl over a DataStore file in a temporary folder, and a fresh
 * event bus. Each test first writes the boolean settings it needs, then subscribes to
 * userEngagementActions before calling any on* hook, so every action lands in the recorded list.
 * It then calls the startup, deeplink, appearance and lesson hooks and pumps the main looper with
 * idle before comparing the whole list. Because the list keeps growing, later assertions repeat
 * the earlier actions.
 */
package com.belriria.student.feature.dashboard.user_engagement_controller

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import api.SettingsApi
import app.classroom.events.EventBusImpl
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.notification.NotificationRepository
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepositoryImpl
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.notification.Notification
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import menu.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * What the learn tab shows on its own when it appears: the consent question first, then the
 * startup action, a deeplink, or the first notification; once the lessons are loaded and the
 * notifications fetched, the home tooltips.
 */
@RunWith(RobolectricTestRunner::class)
class UserEngagementControllerTest {
    /**
     * The folder's root exists only once the rule has run for a test, so anything that touches
     * folder.root must wait until then.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The user the repository proxy hands back from getCurrentUser; it is a plain non-pro,
     * non-member account on level 1.
     */
    private val user = User(
        id = 42, email = "pupil@example.test", isDktMember = false, isPublicAdministrationMember = false,
        isClassroomMember = false, fullName = "Pupil One", isPro = false, isNeedToShowChangeNameScreen = false,
        currentLevel = 1, currentLevelNameDetails = LevelNameDetails(1, null, "1", null),
        subscriptionState = SubscriptionState(
            Payment(isPro = false, subscriptionProvider = SubscriptionProvider.ANDROID, proStatusText = ""), Promotion()
        ),
    )

    /**
     * Lazy, so the store and its file are created inside the test after the TemporaryFolder rule
     * has made its root; building it during construction would ask for folder.root too early. The
     * settings helper and the controller share this one store.
     */
    private val dataStore by lazy {
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            // Each test instance gets a file of its own, so settings written in one test never
            // reach another.
            File(folder.root, "user_settings.preferences_pb")
        }
    }

    /**
     * Builds a proxy for interface T that looks each called method up by name in answers and
     * ignores the arguments. Any method not listed, including toString or equals, throws
     * UnsupportedOperationException with the method's name, so an unexpected call fails the test
     * loudly. only<SettingsApi>() therefore rejects every remote settings call.
     */
    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Each call builds a new controller on the same data store, so two controllers in one test
     * read the same settings.
     */
    private fun controller(notifications: List<Notification>) = UserEngagementControllerImpl(
        object : ExceptionRecorder {
            // Recorded exceptions are dropped, so an error inside the controller shows up only as
            // a missing or different action.
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
        },
        only<UserRepository>("getCurrentUser" to user),
        only<NotificationRepository>("getNotifications" to flowOf(notifications)),
        UserSettingsRepositoryImpl(dataStore, only<SettingsApi>()),
        EventBusImpl(),
    )

    /**
     * Writes true under each key's sharedKey as a boolean preference and blocks until the edit is
     * stored, so the controller reads it as soon as it starts.
     */
    private fun settings(vararg keys: SettingKey) = runBlocking {
        dataStore.edit { prefs -> keys.forEach { prefs[booleanPreferencesKey(it.sharedKey)] = true } }
    }

    /**
     * Splits millis into ten steps; with the default of 200 each step is 20 ms. Every step
     * advances the main looper's clock and also sleeps for real, so work on Dispatchers.IO can
     * finish and post back to the main thread.
     */
    private fun idle(millis: Long = 200) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
            Thread.sleep(millis / 10)
        }
        // A last idle runs whatever was posted for the current looper time after the final step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Subscribes before any hook is called and returns the list the collector fills as actions
     * arrive.
     */
    private fun UserEngagementControllerImpl.collect(): MutableList<UserEngagementAction> {
        val seen = mutableListOf<UserEngagementAction>()
        // Unconfined with UNDISPATCHED runs the collector on the calling thread up to its first
        // suspension, so the subscription is in place when launch returns and no early emission is
        // lost.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { userEngagementActions.collect { seen += it } }
        return seen
    }

    @Test
    fun theConsentQuestionComesFirst() {
        val engagement = controller(emptyList())
        val actions = engagement.collect()
        // The startup action is set, but with no consent setting stored the consent question is
        // asked instead of it.
        engagement.onStartupAction(StartupAction.ShowLevelChooser)
        engagement.onLearnScreenAppeared()
        idle()
        // Only the consent dialog appears; the level chooser is not emitted in the same
        // appearance.
        assertEquals(listOf(UserEngagementAction.ShowChoiceDialog(ChoiceType.MarketingAndAnalyticalConsent)), actions)
    }

    @Test
    fun theStartupActionIsShownOnce() {
        // Marking the consent request as already shown lets the startup action through.
        settings(SettingKey.CONSENT_MODE_REQUEST_SHOWN)
        val engagement = controller(emptyList())
        val actions = engagement.collect()
        engagement.onStartupAction(StartupAction.ShowLevelChooser)
        // A NothingAction deeplink yields no action of its own, so the startup action is what gets
        // shown.
        engagement.onDeeplinkReceived(DeeplinkAction.NothingAction)
        engagement.onLearnScreenAppeared()
        idle()
        assertEquals(listOf<UserEngagementAction>(UserEngagementAction.ShowLevelChooser), actions)

        // on the next appearance the startup action is spent; a deeplink to the shop is shown
        engagement.onDeeplinkReceived(DeeplinkAction.ShopRedirect)
        // The second appearance gets the shop deeplink, and the level chooser is not repeated.
        engagement.onLearnScreenAppeared()
        idle()
        // The list still holds the first action, so the expected list has both, in order.
        assertEquals(listOf(UserEngagementAction.ShowLevelChooser, UserEngagementAction.ShowShop), actions)
    }

    @Test
    fun theFirstNotificationThenTheHomeTooltipsOnceLessonsAreLoaded() {
        // Both settings are written before the controller starts; with consent stored, the
        // notification path is reached.
        settings(SettingKey.CONSENT_MODE_REQUEST_SHOWN, SettingKey.REGISTERED_WITH_AT_LEAST_APP_VERSION_5)
        val notice = Notification(id = 5, type = NotificationType.GENERAL, message = "Hello", title = "News", buttons = emptyList())
        val engagement = controller(listOf(notice))
        val actions = engagement.collect()
        engagement.onStartupAction(StartupAction.Nothing)
        engagement.onDeeplinkReceived(DeeplinkAction.NothingAction)
        engagement.onLearnScreenAppeared()
        idle()
        // Only the first notification is emitted; no home tooltip comes while a notification is
        // shown.
        assertEquals(listOf<UserEngagementAction>(UserEngagementAction.ShowNotification(notice)), actions)

        // with no notifications left the home components tooltips follow the loaded lessons
        val quiet = controller(emptyList())
        // A second controller with no notifications, so the tooltip path can be checked on its
        // own.
        val quietActions = quiet.collect()
        quiet.onStartupAction(StartupAction.Nothing)
        quiet.onDeeplinkReceived(DeeplinkAction.NothingAction)
        quiet.onLearnScreenAppeared()
        // Lesson progress with 3 stars and the next lesson at index 4; the expected tooltip
        // carries that index, 4.
        quiet.onLessonProgressUpdated(starsCount = 3, nextLessonToContinueWithIndex = 4)
        // A longer pump, in steps of 100 ms, gives the tooltip time to follow the lesson update.
        idle(1000)
        assertEquals(listOf<UserEngagementAction>(UserEngagementAction.ShowHomeComponentsTooltip(4)), quietActions)
    }
}
