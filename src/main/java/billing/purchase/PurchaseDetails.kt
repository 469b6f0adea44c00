/*
 * Holds a completed purchase with its currency code and price.
 */
package billing.purchase

import com.android.billingclient.api.Purchase

data class PurchaseDetails(
    val purchase: Purchase,
    val currencyCode: String,
    val price: Long
)
