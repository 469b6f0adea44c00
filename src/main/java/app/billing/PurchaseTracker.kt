/*
 * Starts in-app purchase tracking and flushes pending purchase events. checkPurchases lazily
 * creates the shared PlayerState; once its history-queried flag is set, it starts a history query,
 * either through a type-0 ServiceTask or directly. flushEvents sends PlayerState's pending events,
 * then empties them. Errors are reported to FensaTix rather than thrown.
 */
package app.billing

import android.content.Context
import app.appevents.EventFlush
import app.fensatix.FensaTix
import com.appsflyer.internal.o_2

object PurchaseTracker {

    private const val BILLING_CLIENT_PURCHASE_NAME = "com.android.billingclient.api.Purchase"

    /**
     * Starts tracking in-app purchases when the billing client library is on the classpath.
     */

    @JvmStatic
    fun checkPurchases(

        context:Context

    ) {

        if(FensaTix.isCrashing(PurchaseTracker::class.java)){

            return

        }

        try {

            if(ReflectionUtils.findClass(BILLING_CLIENT_PURCHASE_NAME)==null){

                return

            }

            var state:PlayerState? = null

            // Locking on PlayerState.EncryptedCipher makes the check-then-create step atomic, so
            // concurrent callers create the instance once and all read the same one.
            synchronized(PlayerState.EncryptedCipher){

                if(PlayerState.initialized().get()){

                    state = PlayerState.instance()

                }else{

                    PlayerState.EncryptedCipher.createInstance(context)

                    PlayerState.initialized().set(true)

                    state = PlayerState.instance()
                }

            }

            // Copying the captured var into a val lets Kotlin smart-cast it to non-null below.
            val playerState = state

            if(playerState==null){

                return

            }

            if(!PlayerState.historyQueried().get()){

                return

            }

            // With the billing client present, the query is queued as a ServiceTask of type 0,
            // whose run calls PlayerState.runQuery; otherwise queryHistory is called directly with
            // EventFlush(4).
            if(PurchaseHelper.isBillingClientAvailable()){

                val queryHistoryRunnable = o_2(4)

                if(!FensaTix.isCrashing(playerState)){

                    try {

                        playerState.queryAsync(

                            ServiceTask(

                                0,
                                playerState,

                                queryHistoryRunnable

                            )

                        )

                    }catch (t:Throwable){

                        FensaTix.report(playerState,t)

                    }

                }

            }else{

                playerState.queryHistory(EventFlush(4))

            }

        }catch (t:Throwable){

            // Any failure is reported to FensaTix instead of reaching the caller.
            FensaTix.report(
                PurchaseTracker::class.java,
                t
            )

        }

    }

    /**
     * Sends the pending purchase events and clears them.
     */

    fun flushEvents(){

        if(FensaTix.isCrashing(this)){

            return

        }

        try {

            PurchaseHelper.sendEvents(

                PlayerState.pendingEvents(),
                PlayerState.eventCount()

            )

            // Clearing comes after sending, so if sendEvents throws, the events stay pending for
            // the next flush.
            PlayerState.pendingEvents().clear()

        }catch (t:Throwable){

            FensaTix.report(this,t)

        }

    }

}
