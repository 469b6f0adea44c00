package sales

import analytics2.Analytics
import analytics2.AnalyticsEvent
import android.os.Looper
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.di.purchase.SalesAction
import app.di.purchase.SalesViewModelImpl
import app.notification.NotificationRepository
import app.subscription.SubscriptionRepository
import app.user.repository.UserRepository
import billing2.ProductRepository
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job "sales": the sales screen's model shows the offer it was opened with, and its call to
 * action leads a pupil whose offer carries a trial to the trial explainer and anyone else to the
 * shop; closing finishes the screen (SalesViewModelImpl, its actions and analytics).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SalesBecomeProTest {

    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a)
        } as T

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun run(userHasTrial: Boolean): Pair<List<SalesAction>, List<AnalyticsEvent>> {
        val tracked = mutableListOf<AnalyticsEvent>()
        val analytics = answering<Analytics> { name, a ->
            if (name == "track" || name == "logEvent") { tracked += a!![0] as AnalyticsEvent; Unit }
            else throw UnsupportedOperationException(name)
        }
        val users = answering<UserRepository> { name, _ ->
            if (name == "isUserLoggedIn") flowOf(true) else throw UnsupportedOperationException(name)
        }
        val recorder = object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = throw AssertionError(error)
        }
        val unused = { name: String, _: Array<Any?>? -> throw UnsupportedOperationException(name) }
        val sales = SalesViewModelImpl(
            recorder, users, answering<ProductRepository>(unused), answering<SubscriptionRepository>(unused),
            answering<NotificationRepository>(unused), MainScope(), "https://tac.example/", "https://pp.example/", analytics,
        )
        val scope = MainScope()
        val actions = mutableListOf<SalesAction>()
        scope.launch { sales.actions.collect { actions += it } }

        val offer = SalesInfo(
            userHasTrial = userHasTrial, title = "Go pro", description = "All lessons", imageUrl = "https://img.example/a.png",
            ctaTitle = "Start", salesPosition = SalesPosition.ONBOARDING,
        )
        sales.showMode(SalesMode.Preloaded(offer))
        idle()
        assertEquals(offer, sales.salesInfo.value)

        sales.onBecomeProButtonClicked()
        idle()
        scope.cancel()
        return actions to tracked
    }

    @Test
    fun callToActionLeadsToTheTrialExplainerOrTheShop() {
        val (withTrial, trackedWithTrial) = run(userHasTrial = true)
        assertEquals(listOf<SalesAction>(SalesAction.NavigateToTrialExplainer), withTrial)
        assertTrue(AnalyticsEvent.SalesShown(AnalyticsEvent.SalesShown.Position.ONBOARDING, true) in trackedWithTrial)
        assertTrue(AnalyticsEvent.SalesScreen(AnalyticsEvent.SalesScreen.Action.SALES_SCREEN_CTA) in trackedWithTrial)

        val (withoutTrial, _) = run(userHasTrial = false)
        assertEquals(listOf<SalesAction>(SalesAction.NavigateToShop), withoutTrial)
    }
}
