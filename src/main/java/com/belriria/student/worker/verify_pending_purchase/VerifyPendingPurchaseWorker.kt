/*
 * Checks once for a pending purchase result in the background and applies it to the app's user and
 * analytics state. The factory builds each worker, fetching the product, user and crash-recorder
 * dependencies from their providers at that moment. The worker caches the returned user and, when
 * it has a trial period, logs a trial-start event and flags the trial in the analytics properties.
 * Any exception is recorded and ends the work as failed.
 */
package com.belriria.student.worker.verify_pending_purchase

import android.content.Context
import analytics2.Analytics
import analytics2.AnalyticsEvent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import billing2.ProductRepository
import app.crashlytics.ExceptionRecorder
import dagger.internal.Provider
import kotlinx.coroutines.flow.first
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import workerfactory.WorkerFactory

class VerifyPendingPurchaseWorker(
    appContext: Context,
    params: WorkerParameters,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val crashlytics: ExceptionRecorder,
    private val analytics: Analytics,
    private val appSettingsRepository: AppSettingsRepository,
) : CoroutineWorker(appContext, params) {

    class Factory(
        private val productRepository: Provider<ProductRepository>,
        private val userRepository: Provider<UserRepository>,
        private val crashlytics: Provider<ExceptionRecorder>,
        private val analytics: Analytics,
        private val appSettingsRepository: AppSettingsRepository,
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): VerifyPendingPurchaseWorker {
            // Each created worker gets the instances its providers return at that call, while
            // analytics and settings are the factory's own.
            return VerifyPendingPurchaseWorker(
                appContext,
                params,
                productRepository.get(),
                userRepository.get(),
                crashlytics.get(),
                analytics,
                appSettingsRepository
            )
        }
    }

    override suspend fun doWork(): Result {
        try {
            // first() takes one emission and stops collecting.
            val userResponse = productRepository.observePurchases().first()
            // A null result still returns success.
            if (userResponse != null) {
                // The user is cached before analytics, so a later throw leaves it cached yet
                // returns failure.
                userRepository.cacheAndReturnUser(userResponse)
                if (userResponse.hasTrialPeriod) {
                    analytics.logEvent(AnalyticsEvent.TrialStarted)
                    appSettingsRepository.setAnalyticsProperties { it.copy(isInTrialPeriod = true) }
                }
            }
        } catch (e: Exception) {
            crashlytics.recordException(e, null)
            // failure() ends the work without a WorkManager retry.
            return Result.failure()
        }
        return Result.success()
    }
}
