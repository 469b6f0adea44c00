package api.request

import app.billing.dto.PurchaseHistory
import oc.c_2

/**
 * Sends earlier purchases as "previous_purchases" so they can be restored.
 */
data class RestorePurchaseRequest(
    @c_2("previous_purchases")
    private val previousPurchases: List<PurchaseHistory>
)
