/*
 * Builds VerifyPendingPurchaseWorker through its Factory and runs doWork once. The billing facade
 * comes from PlayStoreBillingClientFactory over StandInBillingClient, which is reset before and
 * after each test so its state does not carry over. Every other collaborator is a recording proxy
 * that notes each call as "Interface.method". The test expects success, and expects that
 * observePurchases on the product repository is the only call made.
 */
package com.belriria.student.worker.verify_pending_purchase

import analytics2.Analytics
import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import billing.BillingFacade
import billing.PlayStoreBillingClientFactory
import billing2.ProductRepository
import com.android.billingclient.api.StandInBillingClient
import dagger.internal.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Job 23: the worker as its Factory builds it, re-verifying pending purchases that come from the
 * app's billing client over the stand-in store (unpaid account: nothing pending).
 */
@RunWith(RobolectricTestRunner::class)
class VerifyPendingPurchaseWorkerTest {
    /**
     * Calls seen by every recording proxy in this test, in the order they happened.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() = StandInBillingClient.reset()

    @After
    fun tearDown() = StandInBillingClient.reset()

    /** Records every call; answers only the members named. */
    private inline fun <reified T> recording(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += "${T::class.java.simpleName}.${m.name}"
            // Arguments are ignored; only the method's name selects the answer.
            val map = answers.toMap()
            // A named answer wins, even when it is null; otherwise a void method gets null and any
            // other method gets Unit.
            if (m.name in map) map[m.name] else if (m.returnType == Void.TYPE) null else Unit
        } as T

    /**
     * A single-thread executor serves as both the background and the task executor; the run
     * attempt count is 1 and the generation is 0. Progress and foreground updates go to proxies
     * that return null for every call.
     */
    private fun params(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProgressUpdater::class.java)) { _, _, _ -> null } as ProgressUpdater,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ForegroundUpdater::class.java)) { _, _, _ -> null } as ForegroundUpdater,
        )
    }

    /**
     * runBlocking is the body, so it returns the value of the final assertEquals.
     */
    @Test
    fun nothingPendingSucceedsAndTheUnpaidUserStaysUnpaid() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as Application
        // The factory's client is cast to BillingFacade to reach fetchPendingPurchases.
        val billing = PlayStoreBillingClientFactory(Provider { application }).get() as BillingFacade
        // the pending purchases the store lists; one verified user per purchase, none when nothing is pending
        val products = recording<ProductRepository>(
            "observePurchases" to billing.fetchPendingPurchases().map { pending ->
                assertTrue(pending.isEmpty()); null
            }
        )
        // The user repository and exception recorder are created inside their providers, so they
        // exist, and show up in calls, only if the worker asks for them.
        val factory = VerifyPendingPurchaseWorker.Factory(
            Provider { products },
            Provider { recording<UserRepository>() },
            Provider { recording<ExceptionRecorder>() },
            recording<Analytics>(),
            recording<AppSettingsRepository>(),
        )
        // Creates the worker the same way the factory would for WorkManager.
        val worker = factory.createWorker(application, params())

        // The worker has to finish with success, not retry or failure.
        assertEquals(Result.success(), worker.doWork())
        // no user cached, no trial logged, no analytics property changed, no error recorded
        assertEquals(listOf("ProductRepository.observePurchases"), calls)
        // After the run the store still lists no pending purchases.
        assertTrue(billing.fetchPendingPurchases().first().isEmpty())
    }
}
