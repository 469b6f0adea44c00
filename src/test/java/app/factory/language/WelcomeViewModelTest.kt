/*
 * Tests WelcomeViewModelImpl with the language code supplied through a Provider. An Analytics fake
 * keeps every event, and the ExceptionRecorder rethrows, so any recorded error fails the test.
 * welcome starts two collectors on Dispatchers.Main that append every appearance and every action
 * to one shared list. It then idles the main looper so both are subscribed before the test acts,
 * and tearDown cancels their scope. The tests check the login visibility for a language code, the
 * action continue emits, and the interleaved sequence as the onboarding type changes.
 */
package app.factory.language

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.os.Looper
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import onboarding.OnboardingType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome screen: which logins show for each kind of user, and where continue leads. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {

    // The welcome screen never reads the user store.
    private val userRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as UserRepository

    /**
     * Starts empty in each test because JUnit 4 creates a new instance of the class per test
     * method.
     */
    private val clicks = mutableListOf<AnalyticsEvent>()
    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { clicks += event }
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { clicks += events }
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }
    private val recorder = object : ExceptionRecorder {
        // Rethrows the error, so a failure the view model would only record surfaces as a test
        // failure.
        override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = throw error
    }
    /**
     * Dispatchers.Main runs on the main looper, so under Robolectric these collectors only make
     * progress when idle() is called.
     */
    private val ui = CoroutineScope(Dispatchers.Main)

    /**
     * Runs every task queued on the main looper, including coroutine resumptions on
     * Dispatchers.Main.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun welcome(languageCode: String): Pair<WelcomeViewModelImpl, MutableList<Any>> {
        // The Provider returns the given code each time it is asked.
        val viewModel = WelcomeViewModelImpl(recorder, userRepository, analytics, Provider { languageCode })
        val seen = mutableListOf<Any>()
        // Both collectors write into the same list, so it records appearances and actions in the
        // order they were delivered.
        ui.launch { viewModel.appearance.collect { seen += it } }
        ui.launch { viewModel.actions.collect { seen += it } }
        idle()
        return viewModel to seen
    }

    @After
    fun tearDown() = ui.cancel()

    @Test
    fun b2cStartsTrialAndHidesDktLoginOutsideHungarianAndEnglish() {
        // "de" is neither Hungarian nor English, so the DKT login is hidden.
        val (viewModel, seen) = welcome("de")
        assertEquals(LoginVisibility.HideDktLogin, viewModel.appearance.value)
        viewModel.onContinueButtonClicked()
        idle()
        // Continue for this user starts the trial.
        assertEquals(LoginOption.LoginWithTrial, seen.last())
        // Exactly one analytics event is expected, the one from the continue click.
        assertEquals(1, clicks.size)
    }

    @Test
    fun institutionalUsersSeeNoLoginsAndContinueAsThemselves() {
        val (viewModel, seen) = welcome("hu")
        assertEquals(LoginVisibility.ShowAllLogin, viewModel.appearance.value)
        // Clearing drops the initial ShowAllLogin, so the list holds only what the onboarding
        // changes produce.
        seen.clear()
        // Each onboarding type hides all logins with the matching UserType, and continue then
        // emits the action for that same kind of user.
        viewModel.setOnboardingType(OnboardingType.PUBLIC_ADMINISTRATION)
        idle()
        viewModel.onContinueButtonClicked()
        idle()
        viewModel.setOnboardingType(OnboardingType.DKT)
        idle()
        viewModel.onContinueButtonClicked()
        idle()
        assertEquals(
            listOf(
                LoginVisibility.HideAllLogin(UserType.PUBLIC_ADMINISTRATION),
                LoginOption.ContinueWithPublicAdministrationUser,
                LoginVisibility.HideAllLogin(UserType.DKT),
                LoginOption.ContinueWithDktUser,
            ),
            seen
        )
    }
}
