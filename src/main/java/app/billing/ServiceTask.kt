/*
 * Runs one of several deferred actions chosen by the integer type, casting target and argument to
 * the classes that action needs. PurchaseTracker, for example, passes a type-0 instance to
 * PlayerState.queryAsync, and run later dispatches it through the when block. A type paired with
 * payloads of the wrong class fails at the cast when run, not when the task is built.
 */
package app.billing

import android.app.job.JobParameters
import android.app.job.JobService
import app.classroom.events.BusEvent
import app.events.BusSubscriber
import injection.InstanceProvider
import app.suggestions.ButtonEventProcessor
import app.sync.LatchedWorker
import app.tasks.TaskCompleter
import app.tasks.TaskFuture
import app.utils.TaskUtils
import app.youtube.YouTubePlayerViewModelImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class ServiceTask(

    val type:Int,

    val target:Any?,

    val argument:Any?

) : Runnable {

    /**
     * Builds a type-7 task with the parameters in reversed order: the runnable passed first is
     * stored as argument, and the completer becomes target.
     */
    constructor(

        argument:Runnable,
        target:TaskFuture.Completer

    ) : this(7,target,argument)

    override fun run() {

        when(type){

            0 -> {

                PlayerState.runQuery(
                    target as PlayerState,
                    argument as Runnable
                )

            }

            1 -> {

                val queriedEvent = target as String

                val buttonText = argument as String

                ButtonEventProcessor.processEvent(
                    queriedEvent,
                    buttonText,
                    FloatArray(0)
                )

            }

            2 -> {

                (target as TaskUtils.Listener).onSuccess()

            }

            3 -> {

                val service:JobService = target as JobInfoSchedulerService

                val parameters = argument as JobParameters

                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                service.jobFinished(parameters, false)

            }

            4 -> {

                (target as YouTubePlayerViewModelImpl).setProvider(
                    argument as InstanceProvider
                )

            }

            5 -> {

                // Only the entry's key is used, as the subscriber; its value is ignored.
                val entry = target as Map.Entry<*,*>

                val event = argument as BusEvent

                (entry.key as BusSubscriber).onEvent(event)

            }

            // Types 6 and 7 both settle the completer's outer future: 6 with the callable's return
            // value, 7 with null after the runnable finishes; an Exception goes to setError
            // instead, while other Throwables leave run uncaught.
            6 -> {

                val callable = target as Callable<*>

                val completer = argument as TaskFuture.Completer

                try {

                    val result = callable.call()

                    (completer as TaskCompleter).outer.setResult(result)

                }catch (t:Exception){

                    (completer as TaskCompleter).outer.setError(t)

                }

            }

            7 -> {

                val runnable = argument as Runnable

                val completer = target as TaskFuture.Completer

                try {

                    runnable.run()

                    (completer as TaskCompleter).outer.setResult(null)

                }catch (t:Exception){

                    (completer as TaskCompleter).outer.setError(t)

                }

            }

            8 -> {

                LatchedWorker.runAndCountDown(
                    target as LatchedWorker,
                    argument as CountDownLatch
                )

            }

            else -> {

                // Type 9 and any code not listed above land here.
                FirebaseMessaging.g(
                    target as FirebaseMessaging,
                    argument as TaskCompletionSource<*>
                )

            }

        }

    }
}
