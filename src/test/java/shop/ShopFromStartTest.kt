/*
 * Runs the whole app for a signed-in user under StandInServerRunner. Before each test
 * StandInBillingClient offers three subscriptions and one lifetime product, and after each test it
 * is reset. The first test launches through AppHost, opens the shop from the running activity,
 * reads the price texts, taps the trial purchase and checks that the server's verifyRequests count
 * is unchanged. The second test completes a purchase in StandInBillingClient and builds
 * VerifyPendingPurchaseWorker through the application's worker factory with hand-made
 * WorkerParameters. It then pumps the main looper until the worker's future completes and expects
 * the server to have received the purchase token and the result to be failure.
 */
package shop

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.belriria.student.architecture.BelririaApplication
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import app.navigation2.startShop
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.StandInBillingClient
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

/**
 * Jobs 17 and 23 from the program's start, for a signed-in pupil: the shop that the running app
 * opens (its own startShop intent) lists the server's products at the store's prices, and buying
 * on the unpaid stand-in store sends the server nothing to verify; a purchase the account made
 * (the test's own store call) is re-verified with the server by VerifyPendingPurchaseWorker, run
 * by the app's WorkManager through its worker factory.
 */
@RunWith(StandInServerRunner::class)
class ShopFromStartTest {
    private val server = StandInServerRunner.server

    /**
     * Builds a subscription product whose single pricing phase charges the given micros per P1M
     * period in EUR. formattedPrice is fixed, so the price texts asserted below are derived from
     * priceAmountMicros.
     */
    private fun product(id: String, micros: Long) = """{"productId":"$id","type":"subs","title":"$id","name":"$id",
        "description":"$id","skuDetailsToken":"t-$id","subscriptionOfferDetails":[{"offerIdToken":"o-$id","basePlanId":"b-$id",
        "offerTags":[],"pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"x",
        "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}"""

    @Before
    fun store() {
        // Resetting first keeps offers left by an earlier test out of the shop.
        StandInBillingClient.reset()
        // Prices are in micros, millionths of the currency unit: 4_990_000 is 4.99 EUR.
        StandInBillingClient.offerProduct(product("playstore_01_1_s_001", 4_990_000))
        StandInBillingClient.offerProduct(product("pro_monthly", 4_990_000))
        StandInBillingClient.offerProduct(product("pro_yearly", 35_990_000))
        // The lifetime product is a one-time purchase whose price sits in
        // oneTimePurchaseOfferDetails and comes to 99.99 EUR, the lifetime price asserted below.
        StandInBillingClient.offerProduct("""{"productId":"pro_lifetime","type":"inapp","title":"l","name":"l","description":"l",
            "skuDetailsToken":"t-l","oneTimePurchaseOfferDetails":{"priceAmountMicros":99990000,"priceCurrencyCode":"EUR",
            "formattedPrice":"x"}}""")
    }

    @After
    fun clear() = StandInBillingClient.reset()

    @Test
    fun theShopListsPricedProductsAndBuyingOnTheUnpaidStoreVerifiesNothing() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        // 3000 ms lets startup and its network calls land before the shop is opened.
        host.settle(3000)
        (host.activity as FragmentActivity).startShop(launcher = null)
        host.settle(3000)
        assertEquals("com.belriria.student.feature.billing.parent.ShopActivity", host.activity!!.javaClass.name)
        // the server's products at the store's prices, the yearly one also per month
        val texts = host.texts()
        assertTrue(texts.toString(), "Product price with interval yearly: €35.99" in texts)
        // The yearly 35_990_000 micros over 12 months is about 2_999_167 micros, which rounds to
        // €3.00.
        assertTrue(texts.toString(), "Product price with interval monthly: €3.00" in texts)
        assertTrue(texts.toString(), "Product price with interval lifetime: €99.99" in texts)
        // Counting verify requests before the tap keeps requests made during startup out of the
        // comparison.
        val before = server.verifyRequests.size
        assertTrue(host.run("tap Shop start trial purchase"))
        host.settle(1000)
        // After the tap the shop is still on top and no new verify request has reached the server.
        assertEquals("com.belriria.student.feature.billing.parent.ShopActivity", host.activity!!.javaClass.name)
        assertEquals(before, server.verifyRequests.size)
    }

    @Test
    fun theWorkerReverifiesThePendingPurchaseWithTheServer() {
        SignedInUser.signIn()
        // tok-7 is the purchase token the last assertions look for in the server's requests.
        StandInBillingClient.completePurchase("""{"orderId":"GPA.7","packageName":"com.application.xeropan",
            "productId":"pro_yearly","purchaseTime":1700000000000,"purchaseState":1,"purchaseToken":"tok-7","quantity":1,
            "acknowledged":false}""", ProductType.SUBS)
        // The app's WorkManager builds its workers through the app's factory; the test runs one as WorkManager would.
        val app = RuntimeEnvironment.getApplication() as BelririaApplication
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt 1 and generation 0, with the same single-thread executor for background work
        // and for the task executor; the progress and foreground updaters are proxies that answer
        // null to every call.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), app.workerFactory,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProgressUpdater::class.java)) { _, _, _ -> null } as ProgressUpdater,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ForegroundUpdater::class.java)) { _, _, _ -> null } as ForegroundUpdater,
        )
        // The application's factory is asked first, so the worker is built the way the app builds
        // it.
        val worker = app.workerFactory.createWorkerWithDefaultFallback(app, VerifyPendingPurchaseWorker::class.java.name, params)
        // On a CoroutineWorker, startWork runs doWork and returns a future for its result.
        val run = (worker as CoroutineWorker).startWork()
        // Polls for at most 20 s: each pass advances the main looper 100 ms for main-thread work,
        // then sleeps 20 ms so background threads can progress.
        val end = System.currentTimeMillis() + 20_000
        while (!run.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The loop may end on its deadline; get then waits one more second and throws
        // TimeoutException if the run is still unfinished.
        val info = run.get(1, TimeUnit.SECONDS)
        assertTrue(server.verifyRequests.any { it.toString().contains("tok-7") })
        // the server could not verify it: the run fails and the pupil stays without pro
        assertEquals(ListenableWorker.Result.failure(), info)
    }
}
