/*
 * Each get() builds a new worker factory from the injected providers. The values resolved here
 * stay fixed for the life of that instance.
 */
package com.belriria.student.worker.verify_pending_purchase

import analytics2.Analytics
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import billing2.ProductRepository
import dagger.internal.Provider

/**
 * Dagger's factory of [VerifyPendingPurchaseWorker.Factory], the worker factory the app's
 * WorkerFactory hands the pending purchase worker to. The repositories stay providers (read per
 * worker); analytics and the settings are read when the factory is made.
 */
class VerifyPendingPurchaseWorker_Factory(
    private val productRepositoryProvider: Provider<out ProductRepository>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val analyticsProvider: Provider<out Analytics>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>
) : dagger.internal.Factory<VerifyPendingPurchaseWorker.Factory> {
    /**
     * The casts only drop the `out` projection so the providers fit the worker factory's parameter
     * types. The crash recorder is passed on as a provider too, so the worker factory resolves it
     * later, like the repositories. Analytics and app settings are resolved once, in this call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): VerifyPendingPurchaseWorker.Factory = VerifyPendingPurchaseWorker.Factory(
        productRepositoryProvider as Provider<ProductRepository>,
        userRepositoryProvider as Provider<UserRepository>,
        crashlyticsProvider as Provider<ExceptionRecorder>,
        analyticsProvider.get(),
        appSettingsRepositoryProvider.get()
    )
}
