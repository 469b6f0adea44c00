/*
 * Pairs a Play Billing purchase with whether it is a subscription.
 */
package billing.purchase

import com.android.billingclient.api.Purchase

data class PendingPurchase(
    val purchase: Purchase,
    val isSubscription: Boolean
)
