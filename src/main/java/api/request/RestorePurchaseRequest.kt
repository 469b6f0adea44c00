/*
 * Sends the user's earlier purchases to the server as the previous_purchases list.
 */
package api.request

import app.billing.dto.PurchaseHistory
import com.google.gson.annotations.SerializedName

data class RestorePurchaseRequest(
    @SerializedName("previous_purchases")
    private val previousPurchases: List<PurchaseHistory>
)
