/*
 * Tests LeaveReviewViewModelImpl with a recorder that ignores errors, and a user repository proxy
 * that answers only getCurrentUser, with a fixed user of id 42, and throws for anything else. An
 * Analytics fake keeps every event it is given. The test keeps isSendEnabled collected so its
 * value follows description, idling the main looper after each change, then sends the review and
 * checks the single tracked event.
 */
package app.factory.reporting

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.os.Looper
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The leave-review sheet's rules: blank text doesn't enable sending, text alone does and is tracked
 * without a rating (the sheet's walk from the profile is jobs.dashboard.ProfileJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class LeaveReviewTest {
    /**
     * A new list is made for each test, because JUnit 4 creates a new instance of the class per
     * test method.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { tracked += event }
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { tracked += events }
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }

    /**
     * The expected event below carries this user's id as the string "42".
     */
    private val user = User(
        id = 42, email = "pupil@example.test", isDktMember = false, isPublicAdministrationMember = false,
        isClassroomMember = false, fullName = "Pupil One", isPro = false, isNeedToShowChangeNameScreen = false,
        currentLevel = 1, currentLevelNameDetails = LevelNameDetails(1, null, "1", null),
        subscriptionState = SubscriptionState(
            Payment(isPro = false, subscriptionProvider = SubscriptionProvider.ANDROID, proStatusText = ""), Promotion()
        ),
    )

    private fun viewModel() = LeaveReviewViewModelImpl(
        object : ExceptionRecorder {
            // Errors are swallowed here, so a failing path shows up only through the assertions,
            // not as a thrown exception.
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
        },
        Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, _ ->
            if (m.name == "getCurrentUser") user else throw UnsupportedOperationException(m.name)
        } as UserRepository,
        analytics,
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun textAloneEnablesSendingAndIsTrackedWithoutARating() {
        val review = viewModel()
        // UNDISPATCHED on Unconfined starts collecting on this thread before launch returns. That
        // way isSendEnabled already has a subscriber when description first changes.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { review.isSendEnabled.collect {} }
        // Text made only of spaces counts as blank and leaves sending disabled.
        review.description.value = "   "
        idle()
        assertFalse(review.isSendEnabled.value)
        // Text alone, without any rating, is enough to enable sending.
        review.description.value = "Too hard"
        idle()
        assertTrue(review.isSendEnabled.value)

        review.onSendButtonClicked()
        idle()
        // The event has a null rating, the text as typed and the user id as a string.
        assertEquals(listOf(AnalyticsEvent.LeaveReview(null, "Too hard", "42")), tracked)
    }
}
