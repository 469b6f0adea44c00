/*
 * Collects the view model's actions, handing each to a ShopActionsCollector for this activity,
 * until the flow completes or the calling coroutine is cancelled.
 */
package app.shop

import com.belriria.student.feature.billing.parent.ShopActivity

suspend fun ShopActionsSubscription(activity: ShopActivity) {
    activity.getBaseViewModel().actions.collect(ShopActionsCollector(activity))
}
