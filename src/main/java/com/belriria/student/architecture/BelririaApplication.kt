/*
 * Application entry point that lazily builds the dependency graph and then sets up process-wide
 * services in a fixed order: UI mode, process lifecycle observers, Branch, AppsFlyer, bundled
 * emoji and WorkManager. The graph is built from four modules plus the application itself and is
 * handed out through androidInjector. The lateinit fields are read only after super.onCreate()
 * returns, so they must be injected by then. WorkManager is initialised by hand with the injected
 * factory and then given a single purchase verification job.
 */
package com.belriria.student.architecture

import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import dagger.android.AndroidInjector
import di.AppComponentImpl
import emoji.BundledEmojiConfig
import injection.InjectingApplication
import io.branch.referral.Branch
import javax.inject.Inject
import modules.AppModule
import modules.DatabaseModule
import app.di2.EmptyDaggerModule
import app.di2.NetworkModule
import notifications.NotificationPresenter
import app.timelogger.AppTimeLogger
import app.settings3.UiModeSwitcher
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belriria.student.worker.verify_pending_purchase.VerifyPendingPurchaseWorker
import workers.AppWorkerFactory

open class BelririaApplication: InjectingApplication() {

    /**
     * Built once, on first access, so nothing is constructed before the framework asks for the
     * injector.
     */
    private val appComponent by lazy {
        AppComponentImpl(
            AppModule(),
            EmptyDaggerModule(),
            NetworkModule(),
            DatabaseModule(),
            this
        )
    }

    /**
     * Every call returns the same lazily built component.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return appComponent
    }

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var uiModeSwitcher: UiModeSwitcher

    @Inject
    lateinit var appsFlyer: AppsFlyerLib

    @Inject
    lateinit var appTimeLogger: AppTimeLogger

    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    override fun onCreate() {
        super.onCreate()
        uiModeSwitcher.applyUiMode()
        // Observers on the process lifecycle get app-wide foreground and background events, not
        // per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.run {

            addObserver(appTimeLogger)
            addObserver(notificationPresenter)

        }

        Branch.enableLogging()
        Branch.getAutoInstance(this)

        // A value of zero sets no minimum gap between counted sessions.
        appsFlyer.setMinTimeBetweenSessions(0)
        appsFlyer.setDebugLog(false)
        appsFlyer.init(
            "YOUR_APPSFLYER_DEV_KEY",
            null,
            this
        )

        // With setReplaceAll(true), EmojiCompat swaps every emoji it finds for a bundled glyph,
        // including those the system font could already draw.
        val config = BundledEmojiConfig(BundledEmojiConfig.MetadataLoader(this)).setReplaceAll(true)
        EmojiCompat.init(config)

        // WorkManager is initialised by hand with the injected factory, so workerFactory must be
        // injected before this line.
        // Work runs in the app's default process, the one named as the package (on a device, the
        // application's process name).
        val builder = Configuration.Builder().setWorkerFactory(workerFactory).setDefaultProcessName(packageName)
        // initialize must run before getInstance below. Under KEEP, a verify_pending_purchase job
        // still queued from an earlier launch is kept and the new request is dropped.
        WorkManager.initialize(this, builder.build())
        // Purchases left unacknowledged (the app closed before their verification) are verified once at launch.
        WorkManager.getInstance(this).enqueueUniqueWork("verify_pending_purchase", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(VerifyPendingPurchaseWorker::class.java))


    }

}
