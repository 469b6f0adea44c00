/*
 * Dispatches deferred callbacks by integer type, in the same style as ServiceTask: each branch
 * casts target and argument and calls into fragment transitions, media playback, Room,
 * WorkManager, window layout, app-event logging or event deduplication. Nothing is returned, so
 * each branch acts only through side effects on the objects it is given. Unmatched types,
 * including 1 and 4, fall to the final else branch, which expects a String target and an
 * EventStore argument. Payloads of the wrong class fail at the cast when run.
 */
package app.colorstate

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.appevents.AccessTokenAppId
import app.appevents.AppEventBatch
import app.appevents.AppEventQueue
import app.appevents.AppEventStore
import app.appevents.EventRequest
import app.appevents.Logger
import app.checks.Checks
import app.concurrent.ObservableFuture
import app.constraints.ConstraintMonitor
import app.fensatix.FensaTix
import app.database.OrderedExecutor
import app.database.QueryLoggingDatabase
import app.eventdedup.EventDeduplication
import eventstore.EventStore
import app.futures.BaseFuture
import app.graph.progress.ProgressGraph
import decoder.DecoderStats
import app.player.PlayerImpl
import app.player.PlayerInternal
import app.player.SourceList
import app.values.ValueSource
import app.work.WorkerRunner
import java.util.concurrent.Future

class TaskRunnable(

    val type:Int,

    val target:Any?,

    val argument:Any?

) : Runnable {

    override fun run() {

        when(type){

            0 -> {

                (target as FontLoader.TypefaceCallback).onTypefaceReady(
                    argument as Typeface
                )

            }

            2 -> {

                val transitionInfo:androidx.fragment.app.f_2.b_2 = target as androidx.fragment.app.f_2.c_2

                val operation = argument as SpecialEffectsController.b_2

                transitionInfo.a()

                if(FragmentManager.m0(2)){

                    Log.v("FragmentManager", "Transition for operation $operation has completed")

                }

            }

            3 -> {

                SpecialEffectsController.b(
                    target as SpecialEffectsController,
                    argument as SpecialEffectsController.a_2
                )

            }

            5 -> {

                // The listener receives the source's value as read at run time, not when the task
                // was created.
                val source = target as ValueSource

                (argument as ValueSource.Listener).onValue(source.currentValue())

            }

            6 -> {

                PlayerImpl.onPlaybackInfoUpdate(
                    target as PlayerImpl,
                    argument as PlayerInternal.PlaybackInfoUpdate
                )

            }

            7 -> {

                val listener = target as SourceList.ForwardingListener

                // Both halves of the pair are cast: first must be a non-null Int and second an
                // i_2.b_2, or the cast throws.
                val pair = argument as Pair<*,*>

                SourceList.eventListenerOf(listener.outer).K(
                    pair.first as Int,
                    pair.second as androidx.media3.exoplayer.source.i_2.b_2
                )

            }

            8 -> {

                androidx.media3.exoplayer.audio.c_2.a_2.c(
                    target as androidx.media3.exoplayer.audio.c_2.a_2,
                    argument as DecoderStats
                )

            }

            9 -> {

                androidx.media3.exoplayer.audio.c_2.a_2.a(
                    target as androidx.media3.exoplayer.audio.c_2.a_2,
                    argument as Exception
                )

            }

            10 -> {

                androidx.media3.exoplayer.audio.c_2.a_2.i(
                    target as androidx.media3.exoplayer.audio.c_2.a_2,
                    argument as AudioSink.a_2
                )

            }

            11 -> {

                val sinkListener = target as AudioSink.b_2

                val config = argument as AudioSink.a_2

                // The listener is downcast to g_2.b_2 to reach its enclosing g_2 instance, whose
                // Z0 result receives the sink configuration through p.
                androidx.media3.exoplayer.audio.g_2.Z0(
                    (sinkListener as androidx.media3.exoplayer.audio.g_2.b_2).`this$0`
                ).p(config)

            }

            12 -> {

                target as AdsMediaSource

                // this path always fails
                throw NullPointerException()

            }

            13 -> {

                androidx.media3.exoplayer.video.a_2.b_2.d(
                    target as androidx.media3.exoplayer.video.a_2.b_2,
                    argument as Metadata
                )

            }

            14 -> {

                androidx.media3.exoplayer.video.c_2.a_2.d(
                    target as androidx.media3.exoplayer.video.c_2.a_2,
                    argument as Exception
                )

            }

            15 -> {

                androidx.media3.exoplayer.video.c_2.a_2.i(
                    target as androidx.media3.exoplayer.video.c_2.a_2,
                    argument as DecoderStats
                )

            }

            16 -> {

                androidx.media3.exoplayer.video.c_2.a_2.f(
                    target as androidx.media3.exoplayer.video.c_2.a_2,
                    argument as Metadata
                )

            }

            17 -> {

                val tracker = target as androidx.room.InvalidationTracker

                val tables = argument as Array<String>

                // The table names are spread into the vararg parameter of k on the object returned
                // by e().
                tracker.e().k(*tables)

            }

            18 -> {

                target as QueryLoggingDatabase

                argument as String

                // this path always fails
                throw NullPointerException()

            }

            19 -> {

                // The bare cast smart-casts target to Runnable, so it can be run directly below.
                target as Runnable

                val executor = argument as OrderedExecutor

                // The finally block runs scheduleNext even when the task throws, so one failing
                // task does not keep the executor from moving on to its next task.
                try {

                    target.run()

                }finally {

                    executor.scheduleNext()

                }

            }

            20 -> {

                androidx.window.layout.x_2.b_2.a(

                    target as androidx.window.layout.x_2.b_2,

                    argument as WindowLayoutInfo

                )

            }

            21 -> {

                val worker = target as WorkerRunner

                // The ObservableFuture is used through the plain Future interface, which is all
                // cancel needs.
                val future:Future<*> = argument as ObservableFuture<*>

                // The observed future is cancelled, with interruption allowed, only when the
                // worker's own result is already in the cancelled state; otherwise it keeps
                // running.
                if(worker.futureResult.value is BaseFuture.CancelledState){

                    future.cancel(true)

                }

            }

            22 -> {

                ConstraintMonitor.dispatchToListeners(

                    target as List<*>,

                    argument as ConstraintMonitor

                )

            }

            23 -> {

                ConstraintTrackingWorker.p(
                    target as ConstraintTrackingWorker,
                    argument as ObservableFuture<*>
                )

            }

            24 -> {

                val graph = target as ProgressGraph

                Checks.requireNull(argument)

                graph.refresh()

            }

            25 -> {

                AppEventQueue.add(

                    target as AccessTokenAppId,

                    argument as EventRequest

                )

            }

            26 -> {

                val accessTokenAppId = target as AccessTokenAppId

                val appEvents = argument as AppEventBatch

                // Persisting is skipped while FensaTix.isCrashing flags AppEventQueue; a failure
                // is reported and swallowed, so the calling thread keeps running.
                if(!FensaTix.isCrashing(AppEventQueue::class.java)){

                    try {

                        AppEventStore.persistEvents(accessTokenAppId, appEvents)

                    }catch (t:Throwable){

                        FensaTix.report(AppEventQueue::class.java, t)

                    }

                }

            }

            27 -> {

                val context = target as Context

                val logger = argument as Logger

                // Each kit found on the classpath both sets its key to 1 in this bundle and sets
                // its own bit in the mask; a missing kit gets neither.
                val bundle = Bundle()

                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )

                val keys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                // Example: if only the classes at index 0 and 9 load, bitmask is 1 + 512 = 513.
                var bitmask = 0

                // The range 0..10 covers exactly the eleven entries of both arrays, which must
                // stay aligned index by index.
                for(i in 0..10){

                    try {

                        Class.forName(classNames[i])

                        bundle.putInt(keys[i], 1)

                        bitmask = bitmask or (1 shl i)

                    }catch (e:ClassNotFoundException){

                        // kit is not on the classpath

                    }

                }

                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)

                // The initialize event is logged only when the set of found kits differs from the
                // stored mask; with no kits found, the mask 0 equals the default, so nothing is
                // saved or logged.
                if(sharedPreferences.getInt("kitsBitmask", 0) != bitmask){

                    // apply writes asynchronously, and later runs compare against this new mask.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()

                    logger.logEvent("fb_sdk_initialize", bundle)

                }

            }

            28 -> {

                val key = target as Int?

                val processedEvents = argument as List<*>

                // A key already in processedKeys is skipped, so the same events are not saved
                // twice under it.
                if(key !in EventDeduplication.processedKeys()){

                    EventDeduplication.saveProcessedEvents(key, processedEvents)

                }

            }

            else -> {

                // Casting target first means a non-String target fails before argument is cast.
                target as String

                EventStore.handleEvent(
                    argument as EventStore,
                    target
                )

            }

        }

    }
}
