/*
 * Models the outcome of a purchase: success carries its details and cancellation carries none.
 */
package billing.purchase

sealed class PurchaseResult {
    data class SuccessResult(val purchaseDetails: PurchaseDetails): PurchaseResult() {
        /**
         * The overridden toString methods give short text for logs.
         */
        override fun toString(): String = "Success(purchaseDetails=$purchaseDetails)"
    }

    data object CancelledResult: PurchaseResult() {
        override fun toString(): String = "Cancelled"
    }
}
