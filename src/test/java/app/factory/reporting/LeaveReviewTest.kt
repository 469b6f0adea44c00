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
 * Leaving a review from the bottom sheet: a rating or some text enables sending; sending tracks
 * the review for the current user, then hides the keyboard, hands the result back and closes.
 */
@RunWith(RobolectricTestRunner::class)
class LeaveReviewTest {
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { tracked += event }
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { tracked += events }
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }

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
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
        },
        Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, _ ->
            if (m.name == "getCurrentUser") user else throw UnsupportedOperationException(m.name)
        } as UserRepository,
        analytics,
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ratingAndTextAreSentThenTheSheetClosesWithTheResult() {
        val review = viewModel()
        val actions = mutableListOf<LeaveReviewAction>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { review.actions.collect { actions += it } }
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { review.isSendEnabled.collect {} }
        idle()
        assertFalse(review.isSendEnabled.value)

        review.like()
        review.description.value = "Great lessons"
        idle()
        assertTrue(review.isSendEnabled.value)

        review.onSendButtonClicked()
        idle()

        assertEquals(
            listOf(AnalyticsEvent.LeaveReview(AnalyticsEvent.LeaveReview.FeedbackType.LIKE, "Great lessons", "42")),
            tracked
        )
        assertEquals(listOf(LeaveReviewAction.HideKeyboard, LeaveReviewAction.SendResult, LeaveReviewAction.Close), actions)
    }

    @Test
    fun textAloneEnablesSendingAndIsTrackedWithoutARating() {
        val review = viewModel()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { review.isSendEnabled.collect {} }
        review.description.value = "   "
        idle()
        assertFalse(review.isSendEnabled.value)
        review.description.value = "Too hard"
        idle()
        assertTrue(review.isSendEnabled.value)

        review.onSendButtonClicked()
        idle()
        assertEquals(listOf(AnalyticsEvent.LeaveReview(null, "Too hard", "42")), tracked)
    }
}
