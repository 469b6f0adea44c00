/*
 * Drives TermsAndConditionsViewModelImpl directly, with four collaborators. A reflective
 * UserRepository keeps the current user and records every one written, an Analytics only collects
 * logged events, and an ExceptionRecorder rethrows, so any recorded error fails the test. The init
 * block subscribes to buttonState and actions on the main dispatcher and idles Robolectric's main
 * looper. Every view-model call therefore needs idle() before its effects are asserted. The tests
 * cover the B2C rule that continue needs two actions, the agree-all toggling, and the public
 * administration path that opens its own URLs and writes no user.
 */
package onboarding.terms

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.os.Looper
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType
import com.belriria.student.model.user.User
import com.belriria.student.model.user.createDefaultUser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding terms sheet's consent rules, links and continue, through its view model. */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsViewModelTest {

    // The user store the view model writes the consents into (UserRepositoryImpl is not yet in the
    // build): the current user and the users persisted.
    private var current: User = User.createDefaultUser()
    /**
     * Every persist or cacheAndReturnUser call appends here, so persisted.single() asserts that
     * exactly one write happened.
     */
    private val persisted = mutableListOf<User>()
    /**
     * Any method beyond these three throws AssertionError, so a call the test doesn't expect fails
     * it; both write methods replace current before recording it.
     */
    private val userRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getCurrentUser" -> current
            "persist" -> { current = args[0] as User; persisted += current; Unit }
            "cacheAndReturnUser" -> { current = args[0] as User; persisted += current; current }
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as UserRepository

    private val logged = mutableListOf<AnalyticsEvent>()
    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { logged += event }
        // Batched events are recorded too, so the Terms check passes whichever of the two calls
        // the view model uses.
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { logged += events }
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }
    private val recorder = object : ExceptionRecorder {
        // Rethrowing turns an error the view model would only record into a test failure.
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = throw error
    }

    /**
     * The last two URLs are the public administration pages, which the third test expects in its
     * navigation events.
     */
    private val viewModel = TermsAndConditionsViewModelImpl(
        recorder, userRepository, "https://t/terms", "https://t/privacy", "https://t/pa-terms", "https://t/pa-privacy", analytics
    )
    /**
     * Under Robolectric the main dispatcher only advances when the main looper is idled, which is
     * why idle() follows every call.
     */
    private val ui = CoroutineScope(Dispatchers.Main)
    private var continueEnabled = false
    private val events = mutableListOf<TermsEvent>()

    init {
        ui.launch { viewModel.buttonState.collect { continueEnabled = it } }
        ui.launch { viewModel.actions.collect { events += it } }
        // Idling once here lets both collectors start before any test body runs.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Cancelling the scope stops both collectors, which would otherwise outlive the test.
     */
    @After
    fun tearDown() = ui.cancel()

    @Test
    fun continueNeedsTermsAndPrivacyAndWritesTheConsentsForB2c() {
        viewModel.openTermsOfUse()
        idle()
        // openTermsOfUse alone leaves continue disabled; only with onAcceptClicked as well does it
        // turn on, while agree-all stays off.
        assertFalse(continueEnabled)
        viewModel.onAcceptClicked()
        idle()
        assertTrue(continueEnabled)
        assertFalse(viewModel.agreeAllState.value)

        viewModel.onContinueButtonClicked()
        idle()

        // The exact list shows that the earlier calls emitted no actions, only continue did.
        assertEquals(listOf<TermsEvent>(TermsEvent.ContinueEvent), events)
        val saved = persisted.single()
        assertTrue(saved.isTacAccepted && saved.isPpAccepted)
        // Only the two required consents are saved as accepted; marketing and analytical stay
        // false.
        assertFalse(saved.isMarketingConsentAccepted || saved.isAnalyticalConsentAccepted)
        assertTrue(logged.any { it is AnalyticsEvent.Terms })
    }

    @Test
    fun agreeAllChecksEveryBoxAndOneBoxOffClearsIt() {
        viewModel.openPrivacyPolicy()
        idle()
        // openPrivacyPolicy here sets all four boxes and agree-all at once, which also enables
        // continue.
        assertTrue(viewModel.termsAndConditionState.value && viewModel.privacyPolicyState.value)
        assertTrue(viewModel.marketingConsentState.value && viewModel.analyticalConsentState.value)
        assertTrue(viewModel.agreeAllState.value)
        assertTrue(continueEnabled)

        // Turning marketing off is enough to clear agree-all.
        viewModel.openCookiePolicy()
        idle()
        assertFalse(viewModel.marketingConsentState.value)
        assertFalse(viewModel.agreeAllState.value)
    }

    @Test
    fun publicAdministrationOpensItsOwnPagesAndContinuesWithoutWriting() {
        // The type is set before any click, so the clicks choose the public administration URLs.
        viewModel.setTermsType(TermsAndConditionsType.PUBLIC_ADMINISTRATION)
        viewModel.onTermsAndConditionClicked()
        idle()
        viewModel.onPrivacyPolicyClicked()
        idle()
        viewModel.onContinueButtonClicked()
        idle()

        assertEquals(
            listOf(
                TermsEvent.NavigateToWebViewEvent("https://t/pa-terms"),
                TermsEvent.NavigateToWebViewEvent("https://t/pa-privacy"),
                TermsEvent.ContinueEvent
            ),
            events
        )
        // Continue on this path writes no user, so neither repository write method is reached.
        assertTrue(persisted.isEmpty())
    }
}
